/*
 * Connects the Activity Result API to MainActivity's older onActivityResult method.
 */
package signin;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralladex.talletro.activities.MainActivity;

public final class SignInResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;
    public SignInResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Hands Google's sign-in result to the activity's request-9001 branch.
        this.activity.onActivityResult(9001, result.getResultCode(), result.getData());
    }
}
