package app.util;

import app.callback2.Callback2;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import common.util.Logger;
import tasks.CompletionListener;
import tasks.TaskResult;

public final class SignInListener<TResult> implements CompletionListener<AuthResult> {
    public final FirebaseAuth auth;
    public final Callback2 callback;

    @Override
    public final void onComplete(TaskResult<AuthResult> task) {
        if (task.isSuccessful()) {
            Logger.log(3, Logger.config.getGlobalTag(), new Object[]{"signInWithCredential:success"});
            FirebaseUser user = this.auth.f;
            if (user != null) {
                callback.onResult(user);
            }
        } else {
            Logger.log(5, Logger.config.getGlobalTag(), new Object[]{"signInWithCredential:failure", task.getException()});
        }
    }

    public SignInListener(FirebaseAuth auth, Callback2 callback) {
        this.auth = auth;
        this.callback = callback;
    }
}
