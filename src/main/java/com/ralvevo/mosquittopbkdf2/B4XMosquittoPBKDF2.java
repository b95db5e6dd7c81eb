/*
 * Wraps MosquittoPBKDF2 for B4X callers, trimming whitespace from each password and stored hash
 * before hashing or checking.
 */
package com.ralvevo.mosquittopbkdf2;

import anywheresoftware.b4a.BA;

@BA.Version(0.1f)
@BA.Author("Example Author")
@BA.ShortName("B4XMosquittoPBKDF2")
public class B4XMosquittoPBKDF2 {
	
	MosquittoPBKDF2 pbkdf2Factory = new MosquittoPBKDF2();
	/**
	 * Last hash returned by CreateHashPassword; validation never reads it.
	 */
	String hashedPassword = "";
	
	public String CreateHashPassword(String password){
		hashedPassword = pbkdf2Factory.createPassword(password.trim());
		return hashedPassword.trim();
	}
	
	public boolean IsValidPassword(String password, String storedHash){
	    if(pbkdf2Factory.isValidPassword(password.trim(), storedHash.trim())) {
	        return true;
	    }
	    
	    return false;
	}

}
