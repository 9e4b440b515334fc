/*
 * Handles the reset button of one stage row by showing a cancelable confirmation dialog whose
 * message names the stage. The dialog itself changes nothing. The stage name and index travel on
 * only to the StageResetDialogListener that OK fires, while Cancel gets a listener that holds no
 * state.
 */
package app.talletro.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralladex.talletro.R;
import com.ralladex.talletro.activities.StageActivity;

public final class StageResetClickListener implements View.OnClickListener {
    public final StageActivity activity;
    public final String stageName;
    /**
     * This is the adapter's row position, which is the same index its flag arrays and
     * player.packIndices use.
     */
    public final int stageIndex;

    public StageResetClickListener(StageActivity activity, String stageName, int stageIndex) {
        this.activity = activity;
        this.stageName = stageName;
        this.stageIndex = stageIndex;
    }

    @Override
    public void onClick(View view) {
        // Asks before a completed stage is set back to its first level.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.dialog_reset_title))
                .setMessage(activity.getString(R.string.dialog_reset_message, stageName))
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, new StageResetDialogListener(activity, stageName, stageIndex))
                .setNegativeButton(android.R.string.cancel, new StageResetCancelListener())
                .create()
                .show();
    }
}
