/*
 * Cancels its dialog when clicked; no sign-in state or activity is touched.
 */
package app.talletro.listeners;

import android.content.DialogInterface;

public final class SignInCancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
