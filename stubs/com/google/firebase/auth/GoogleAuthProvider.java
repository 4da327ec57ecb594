// Stand-in for firebase-auth's GoogleAuthProvider (not served): wraps Google sign-in tokens.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
