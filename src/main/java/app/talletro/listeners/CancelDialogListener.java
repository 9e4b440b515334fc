/*
 * Button handler that cancels the dialog it belongs to and does nothing else.
 */
package app.talletro.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
