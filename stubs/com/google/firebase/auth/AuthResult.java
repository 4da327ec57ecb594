// Stand-in for firebase-auth's AuthResult (not served): the outcome of a successful sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
