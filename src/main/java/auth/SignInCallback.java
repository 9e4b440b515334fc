/*
 * Receives the result of the Firebase sign-in task for MainActivity and always finishes in
 * handleSignInResult. On success it passes the current Firebase user. On failure it logs the
 * exception under the activity's tag, shows a short toast and passes null.
 */
package auth;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.ralladex.talletro.R;
import com.ralladex.talletro.activities.MainActivity;

import utils.AppUtils;

public final class SignInCallback implements OnCompleteListener<AuthResult> {
    public final MainActivity activity;

    public SignInCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            activity.handleSignInResult(activity.firebaseAuth.getCurrentUser());
        } else {
            // The exception goes only into the log line, while the toast shows just the generic
            // failure text.
            Log.e(activity.tag, activity.getString(R.string.text_signin_failed) + " | " + task.getException());
            AppUtils.showToast(activity, activity.getString(R.string.text_signin_failed));
            activity.handleSignInResult(null);
        }
    }
}
