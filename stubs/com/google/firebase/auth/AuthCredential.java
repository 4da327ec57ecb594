// Stand-in for firebase-auth's AuthCredential (not served): the provider's tokens for one sign-in.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
