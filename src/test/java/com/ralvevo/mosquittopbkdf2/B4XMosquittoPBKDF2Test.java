/*
 * Tests pin the hash line's format, a new salt per call, checking against both this library's own
 * lines and an outside one, and trimming of whitespace on both inputs.
 */
package com.ralvevo.mosquittopbkdf2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class B4XMosquittoPBKDF2Test {

	// PBKDF2-HMAC-SHA256 of "secret", salted with the bytes of "c2IjcOAjeHHiFNp5", made outside this library.
	private static final String MADE_ELSEWHERE = "PBKDF2$sha256$901$c2IjcOAjeHHiFNp5$WeL2cKP8QK7vMB/Y6UJ17XnoDB6G0uuh";

	private final B4XMosquittoPBKDF2 pbkdf2 = new B4XMosquittoPBKDF2();

	@Test
	public void createHashPasswordGivesOneLineWithNewSalt() {
		String hash = pbkdf2.CreateHashPassword("secret");
		// Unpadded Base64: 16 characters hold 12 salt bytes and 32 hold 24 hash bytes; the $ is
		// escaped because a bare $ anchors in a regex.
		assertTrue(hash, hash.matches("PBKDF2\\$sha256\\$901\\$[A-Za-z0-9+/]{16}\\$[A-Za-z0-9+/]{32}"));
		// The same password gives a different line, which proves the salt changes on each call.
		assertNotEquals(hash, pbkdf2.CreateHashPassword("secret"));
	}

	@Test
	public void isValidPasswordAcceptsItsOwnHash() {
		assertTrue(pbkdf2.IsValidPassword("secret", pbkdf2.CreateHashPassword("secret")));
	}

	@Test
	public void isValidPasswordChecksAHashMadeElsewhere() {
		assertTrue(pbkdf2.IsValidPassword("secret", MADE_ELSEWHERE));
		assertFalse(pbkdf2.IsValidPassword("Secret", MADE_ELSEWHERE));
	}

	@Test
	public void passwordAndHashAreTrimmed() {
		assertTrue(pbkdf2.IsValidPassword("secret", pbkdf2.CreateHashPassword("  secret\n")));
		assertTrue(pbkdf2.IsValidPassword(" secret ", "\n" + MADE_ELSEWHERE + " \n"));
	}
}
