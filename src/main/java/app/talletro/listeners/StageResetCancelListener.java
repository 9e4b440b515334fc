/*
 * Cancels its dialog on click and leaves stored progress unchanged.
 */
package app.talletro.listeners;

import android.content.DialogInterface;

public final class StageResetCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
