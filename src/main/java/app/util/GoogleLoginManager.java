/*
 * Signs the user out of Google using sign-in options built once and cached lazily. The options ask
 * for the default sign-in profile, the email and an ID token for the server client id held in the
 * webClientId string resource. signOut gets a client with those options and reports through
 * SignOutCallback when the sign-out task completes.
 */
package app.util;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoogleLoginManager {

    public final static GoogleLoginManager instance = null;
    public final static Lazy signInOptions;

    static {
        signInOptions = LazyKt.lazy(SignInOptionsFactory.INSTANCE);
    }

    public static final class SignInOptionsFactory extends Lambda<GoogleSignInOptions> implements Function0<GoogleSignInOptions> {
        public static final SignInOptionsFactory INSTANCE = new SignInOptionsFactory();

        public SignInOptionsFactory() {
            super(0);
        }

        @NonNull
        @Override
        public final GoogleSignInOptions invoke() {
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            // The ID token is issued for this server client id, so a backend holding that id can
            // verify it.
            String serverClientId = App.getContext().getString(R.string.webClientId);
            return builder
                    .requestIdToken(serverClientId)
                    .requestEmail()
                    .build();
        }
    }

    /**
     * A null argument throws NullPointerException naming the parameter before any sign-out starts.
     */
    public static final void signOut(@NonNull final Activity context, @NonNull final SignOutCallback listener) {

        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        } else if (listener == null) {
            Intrinsics.throwJavaNpe("listener");
            throw null;
        } else {
            GoogleSignInOptions options = (GoogleSignInOptions) signInOptions.getValue();
            // The sign-out task has no result value, so completion is the only signal.
            Task<Void> result = GoogleSignIn.getClient(context, options).signOut();

            final OnCompleteListener<Void> completeListener = new OnCompleteListener<Void>() {
                @Override
                public final void onComplete(@NonNull Task<Void> it) {
                    if (it == null) {
                        Intrinsics.throwJavaNpe("it");
                        throw null;
                    } else {
                        // Runs for any completed task, because onComplete fires on both success
                        // and failure and the task's outcome is not checked.
                        listener.onSuccess();
                    }
                }
            };

            // The listener is registered with the activity, which removes it when the activity
            // stops, so the callback does not run if the task completes after that.
            result.addOnCompleteListener(context, completeListener);
        }
    }

    public interface SignOutCallback {
        void onSuccess();
    }

    public interface TokenCallback {
        void onTokenReceived(@NonNull String token);
    }
}
