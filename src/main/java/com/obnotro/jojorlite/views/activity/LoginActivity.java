/*
 * Login screen offering Facebook, Google and visitor sign-in through LoginClickListener. A Google
 * result comes back in onActivityResult with request code 9001; its ID token signs in to Firebase
 * and is then sent to the server's login_register endpoint as login type 1. Facebook results are
 * passed to the shared CallbackManager, on which facebookLogin registers its callback. Server
 * calls are encrypted JSON posts composed with IoToMainTransformer and passed through
 * RxExtKt.autoDispose with the activity. fetchProfile loads the user's profile the same way.
 */
package com.obnotro.jojorlite.views.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.activity.BaseActivity;
import app.callback.FacebookLoginCallback;
import app.callback.LoginSuccessObserver;
import app.callback.LoginUserInfoObserver;
import app.callback2.Callback2;
import app.databinding2.CardPairBinding;
import app.util.BillingUtils;
import app.util.GoogleLoginManager;
import app.util.IoToMainTransformer;
import app.util.SignInListener;

import app.ext.RxExtKt;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.obnotro.jojorlite.entity.MyUserInfo;
import com.obnotro.jojorlite.entity.UserInfo;

import io.reactivex.Observable;

import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import rxhttp.wrapper.param.RxHttp;
import com.obnotro.jojorlite.R;

public final class LoginActivity extends BaseActivity<CardPairBinding> {

    /**
     * Created in the constructor; facebookLogin registers its callback on it and onActivityResult
     * forwards every result to it, so both must use this one instance.
     */
    public final CallbackManager callbackManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    public static final  void fetchProfile(LoginActivity activity) {
        // Posts to /user/my/profile, parses a MyUserInfo response, and hands it to
        // LoginUserInfoObserver.
        Observable observable = RxHttp.postEncryptJson("/user/my/profile").asResponse(MyUserInfo.class);
        Observable observable1 = observable.compose(new IoToMainTransformer<>(activity, ""));
        RxExtKt.autoDispose(observable1, activity).subscribe(new LoginUserInfoObserver(activity));
    }

    public static final  void facebookLogin(LoginActivity activity) {
        LoginManager loginInstance = LoginManager.getInstance();
        // Logging out first clears any cached Facebook login, so this call starts a fresh login.
        loginInstance.logOut();
        Collection<String> permissions = BillingUtils.listOf("public_profile");
        loginInstance.logInWithReadPermissions(activity, permissions);
        CallbackManager callbackManager = activity.callbackManager;
        FacebookLoginCallback loginCallback = new FacebookLoginCallback(activity);
        // Registering after the login call still catches the result, because it arrives later
        // through onActivityResult and callbackManager.
        loginInstance.registerCallback(callbackManager, loginCallback);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // The status bar view gets this background before the top view is adjusted.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT).setBackgroundResource(R.color.status_bar_bg);
        // Adds a top margin equal to the status bar height so the top view sits below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(getBinding().topView);

        TextView agreementText = getBinding().tvClause;

        // Clause text; each highlight color applies to the part appended just before it.
        SpanUtils utils = new SpanUtils();
        utils.append(getString(R.string.login_agreement));
        utils.append(" ");
        utils.append(getString(R.string.terms_and_conditions));
        utils.setForegroundColor(ContextCompat.getColor(this, R.color.title_text));
        utils.append(" ");
        // The newline moves "and" plus the privacy policy onto a second line; the spaces around it
        // keep the default color.
        utils.append("\n");
        utils.append(getString(R.string.and));
        utils.append(" ");
        utils.append(getString(R.string.privacy_policy));
        utils.setForegroundColor(ContextCompat.getColor(this, R.color.title_text));

        agreementText.setText(utils.create());

        // Indexes 0, 1 and 2 select Facebook, Google and visitor login in
        // LoginClickListener.onClick.
        getBinding().viewFbLogin.setOnClickListener(new LoginClickListener(0, this));
        getBinding().viewGoLogin.setOnClickListener(new LoginClickListener(1, this));
        getBinding().tvSkip.setOnClickListener(new LoginClickListener(2, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Signs in to Firebase with the Google ID token; once Firebase yields the user, it logs
        // the name and photo URL and sends the same token to the server.
        GoogleLoginManager.TokenCallback callback = new GoogleLoginManager.TokenCallback() {
            @Override
            public void onTokenReceived(String result) {
                Callback2 callback2 = new Callback2() {
                    @Override
                    public void onResult(Object data) {
                        FirebaseUser user = (FirebaseUser) data;
                        LogUtils.d(new Object[]{"name=" + user.getDisplayName()});
                        LogUtils.d(new Object[]{"picUrl=" + user.getPhotoUrl()});
                        // result here is the Google ID token captured from the enclosing callback,
                        // not the Firebase user.
                        loginToServer(LoginActivity.this, result, 1);
                    }
                };

                FirebaseAuth auth = FirebaseAuth.getInstance();
                AuthCredential credential = GoogleAuthProvider.getCredential(result, null);
                Task<AuthResult> task = auth.signInWithCredential(credential);
                SignInListener listener = new SignInListener<>(auth, callback2);
                // The completion listener runs on the main thread executor.
                task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
            }
        };
        // 9001 is the request code LoginClickListener uses for the Google sign-in intent; other
        // codes skip this block.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // getResult throws ApiException when sign-in failed or was cancelled; that case is
                // only logged and the screen stays as it is.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    String result = account.getIdToken();
                    // Without an ID token the flow ends here with no Firebase or server call.
                    if (result != null) {
                        callback.onTokenReceived(result);
                    }
                }
            } catch (ApiException e) {
                LogUtils.d(new Object[]{e.getMessage()});
                e.printStackTrace();
            }
        }

        // Runs for every request code, including 9001, so Facebook login results reach the
        // callback from facebookLogin.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public static final  void loginToServer(LoginActivity activity, final String token, final int loginType) {
        // Posts login_token and login_type to /user/login_register and parses a UserInfo;
        // LoginSuccessObserver also receives loginType.
        Observable observable = RxHttp.postEncryptJson("/user/login_register").add("login_token", token).add("login_type", loginType).asResponse(UserInfo.class);
        Observable loginObservable = observable.compose(new IoToMainTransformer<>(activity, ""));
        RxExtKt.autoDispose(loginObservable, activity).subscribe(new LoginSuccessObserver(activity, loginType));
    }


    public LoginActivity() {
        CallbackManager callbackManager = CallbackManager.Factory.create();
        this.callbackManager = callbackManager;
        // Reads the logged_device extra, falling back to an empty string; getIntent is called only
        // when invoke runs, not in the constructor.
        final class LoggedDeviceProvider extends Lambda<String> implements Function0<String> {
            LoggedDeviceProvider() {
                super(0);
            }

            @Override
            public String invoke() {
                String stringExtra = getIntent().getStringExtra("logged_device");
                return stringExtra != null ? stringExtra : "";
            }
        }
        BillingUtils.lazy(new LoggedDeviceProvider());
    }
}
