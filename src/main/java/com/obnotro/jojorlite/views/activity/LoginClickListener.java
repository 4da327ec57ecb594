/*
 * One click listener class for the three login buttons: index picks the action and host is the
 * LoginActivity it acts on. Facebook and Google start their SDK flows, whose results return to
 * LoginActivity, while the visitor branch posts straight to the server. Each branch ends by
 * recording a tracking event named for its button.
 */
package com.obnotro.jojorlite.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.callback.VisitorLoginObserver;
import app.util.GoogleLoginManager;
import app.util.IoToMainTransformer;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.obnotro.jojorlite.entity.UserInfo;

import app.ext.RxExtKt;

import com.blankj.utilcode.util.DeviceUtils;

import io.reactivex.Observable;

import rxhttp.wrapper.param.RxHttp;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * 0 is Facebook, 1 Google, 2 visitor; any other value throws on click.
     */
    public final int index;
    /**
     * Typed as Object but cast to LoginActivity in every branch, so any other host type fails with
     * ClassCastException at click time.
     */
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch(this.index) {
            case 0:
                LoginActivity.facebookLogin((LoginActivity)this.host);
                ((LoginActivity)this.host).trackEvent("login_fb_click_event");
                break;
            case 1:
                Activity activity = (LoginActivity)this.host;
                GoogleSignInOptions options = (GoogleSignInOptions) GoogleLoginManager.signInOptions.getValue();
                GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(activity, options);
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                // Request code 9001 must match the check in LoginActivity.onActivityResult, which
                // reads the ID token from the result.
                activity.startActivityForResult(signInIntent, 9001);
                ((LoginActivity)this.host).trackEvent("login_google_click_event");
                break;
            case 2:
                LoginActivity loginActivity = (LoginActivity)this.host;
                // Login type 7 is the visitor login; it sends the device's ANDROID_ID as "p4" instead
                // of a token.
                Observable observable = RxHttp.postEncryptJson("/user/login_register").add("login_type", 7).add("p4", DeviceUtils.getAndroidID()).asResponse(UserInfo.class).compose(new IoToMainTransformer<>(loginActivity, ""));
                // The visitor reply goes to VisitorLoginObserver, not to LoginSuccessObserver as
                // the token logins do.
                RxExtKt.autoDispose(observable, loginActivity).subscribe(new VisitorLoginObserver(loginActivity));
                ((LoginActivity)this.host).trackEvent("login_visitor_click_event");
                break;
            default:
                // An unknown index fails at click time instead of doing nothing.
                throw new NullPointerException();
        }
    }

    public LoginClickListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }
}
