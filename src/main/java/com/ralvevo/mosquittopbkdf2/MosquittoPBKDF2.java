/*
 * Hashes passwords with PBKDF2-HMAC-SHA256 into a dollar-separated string, and checks a password
 * against such a string. createPassword draws a random salt and base64-encodes it, then stores the
 * algorithm, iteration count, salt and base64 key. isValidPassword splits that string, re-derives
 * a key from the stored salt and iterations, and compares the encodings. Both methods feed the
 * bytes of the salt's base64 text, not the raw salt bytes, to the key derivation, so the two must
 * keep matching.
 */
package com.ralvevo.mosquittopbkdf2;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class MosquittoPBKDF2 {

	private static final int KEY_LENGTH = 192;           // Derived key length in bits.
	private static final int SALT_LENGTH = 12;           // Number of random salt bytes before base64 encoding.
	private static final int ITERATIONS = 901;
	
    public boolean isValidPassword(String password, String stored) {
        // Stored format: PBKDF2$sha256$<iterations>$<salt>$<hash>
        String[] storedParts = stored.split("\\$");
        // Throws an exception if the stored string has fewer than five parts or a non-numeric
        // iteration count.
        int iterations = Integer.parseInt(storedParts[2]);
        byte[] salt = storedParts[3].getBytes(Charset.forName("UTF-8"));
        String encodedPwd = storedParts[4];
        SecretKeyFactory skf = null;
        try {
        	skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        } catch (NoSuchAlgorithmException e) {
        	throw new IllegalStateException("Need a Java implementation with cryptography.", e);
        }
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterations, KEY_LENGTH + 6);
        SecretKey key = null;
        try {
        	key = skf.generateSecret(spec);
        } catch (InvalidKeySpecException e) {
        	throw new IllegalArgumentException("Encoded password is corrupt.", e);
        }
        return (encodedPwd.equals(Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)));
    }

	public String createPassword(String password) {
	    byte[] salt = new byte[SALT_LENGTH];
	    SecureRandom random = new SecureRandom();
	    random.nextBytes(salt);
	    // Twelve bytes encode to exactly 16 base64 characters with no padding, since 12 is a
	    // multiple of 3.
	    String saltBase64 = Base64.encodeToString(salt, Base64.NO_WRAP);
	    SecretKeyFactory skf = null;
	    try {
			skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
		} catch (NoSuchAlgorithmException ex) {
			throw new IllegalStateException(ex);
		}
	    PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), 
	            saltBase64.getBytes(), ITERATIONS, KEY_LENGTH);
	    byte[] hash;
		try {
		    hash = skf.generateSecret(spec).getEncoded();
	    	// The 192-bit key is 24 bytes, which gives a 32-character base64 hash.
	    	String encodedPassword = Base64.encodeToString(hash, Base64.NO_WRAP);
	        return "PBKDF2$sha256$" + ITERATIONS + "$" + saltBase64 + "$" + encodedPassword;				
		} catch (InvalidKeySpecException ex) {
			Logger.getLogger(MosquittoPBKDF2.class.getName()).log(Level.SEVERE, null, ex);
		}
		// Reached only when key derivation rejects the spec; the failure is logged and an empty
		// string is returned.
		return "";
    }
}
