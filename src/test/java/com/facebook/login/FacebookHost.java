package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;

/**
 * Hands back what Facebook's login screen returns to the app (the host's part, which can't run
 * here): the result for the request the app started it with.
 */
public final class FacebookHost {
    /**
     * The request rides in the started intent's bundle under the login fragment's key; without
     * that bundle this throws a NullPointerException.
     */
    private static LoginClient.Request request(Intent started) {
        return started.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
    }

    /**
     * The result is built on the same request the app started with, so only the token differs from
     * what the app sent.
     */
    public static Intent signedIn(Intent started, AccessToken token) {
        return new Intent().putExtra("com.facebook.LoginFragment:Result",
                LoginClient.Result.createTokenResult(request(started), token));
    }

    /**
     * Same as signedIn, but the result carries the error message and no token.
     */
    public static Intent failed(Intent started, String message) {
        return new Intent().putExtra("com.facebook.LoginFragment:Result",
                LoginClient.Result.createErrorResult(request(started), message, null));
    }
}
