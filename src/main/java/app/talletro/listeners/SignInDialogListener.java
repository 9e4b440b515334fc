/*
 * Confirms the sign-in prompt. After cancelling the dialog it either hands the current Firebase
 * user straight to the activity's sign-in result handler, when the player is marked signed in, or
 * launches the sign-in client's intent through the activity's launcher.
 */
package app.talletro.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralladex.talletro.activities.MainActivity;

public final class SignInDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public SignInDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.cancel();
        // Already signed in: no intent is built, and the flow continues with the current user.
        if (activity.player.signedIn) {
            activity.handleSignInResult(activity.firebaseAuth.getCurrentUser());
        } else {
            Intent intent = activity.signInClient.getSignInIntent();
            activity.signInLauncher.launch(intent);
        }
    }
}
