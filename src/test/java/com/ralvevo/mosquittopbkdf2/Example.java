/*
 * One B4XMosquittoPBKDF2 is dispatched on the argument count alone, so a password with spaces must
 * be quoted by the shell to stay one argument.
 */
package com.ralvevo.mosquittopbkdf2;

// Does a B4A app's part: PASSWORD prints its hash, PASSWORD HASH prints whether they match.
public class Example {
	public static void main(String[] args) {
		B4XMosquittoPBKDF2 pbkdf2 = new B4XMosquittoPBKDF2();
		if (args.length == 1) {
			System.out.println(pbkdf2.CreateHashPassword(args[0]));
		} else if (args.length == 2) {
			System.out.println(pbkdf2.IsValidPassword(args[0], args[1]));
		} else {
			System.err.println("usage: PASSWORD [HASH]");
		}
	}
}
