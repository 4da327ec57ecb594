/*
 * Handles completion of a Firebase sign-in task. On success it logs and passes the auth instance's
 * current user to callback; on failure it only logs a warning with the task's exception.
 */
package app.util;

import app.callback2.Callback2;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SignInListener<TResult> implements OnCompleteListener<AuthResult> {
    public final FirebaseAuth auth;
    public final Callback2 callback;

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            LogUtils.log(LogUtils.D, LogUtils.getConfig().getGlobalTag(), new Object[]{"signInWithCredential:success"});
            // The user is read from auth, not from the task result. If it is null, callback is not
            // called, so the caller gets no signal in that case or on failure.
            FirebaseUser user = this.auth.getCurrentUser();
            if (user != null) {
                callback.onResult(user);
            }
        } else {
            LogUtils.log(LogUtils.W, LogUtils.getConfig().getGlobalTag(), new Object[]{"signInWithCredential:failure", task.getException()});
        }
    }

    public SignInListener(FirebaseAuth auth, Callback2 callback) {
        this.auth = auth;
        this.callback = callback;
    }
}
