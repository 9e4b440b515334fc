/*
 * Confirms a stage reset: after cancelling the dialog it shows a message naming the stage, sets
 * the player's packIndices entry for stageIndex to 0, logs and saves the player, then restarts the
 * activity with its own intent.
 */
package app.talletro.listeners;

import android.content.DialogInterface;
import android.util.Log;

import app.talletro.utils.GameUtils;

import com.ralladex.talletro.R;
import com.ralladex.talletro.activities.StageActivity;

public final class StageResetDialogListener implements DialogInterface.OnClickListener {
    public final StageActivity activity;
    public final String stageName;
    public final int stageIndex;

    public StageResetDialogListener(final StageActivity activity, final String stageName, final int stageIndex) {
        this.activity = activity;
        this.stageName = stageName;
        this.stageIndex = stageIndex;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int i) {
        dialog.cancel();
        GameUtils.showMessage(activity.getApplicationContext(), activity.coordinatorLayout,
                activity.getString(R.string.text_stage_reset, stageName));
        activity.player.packIndices[stageIndex] = 0;
        Log.d(activity.tag, activity.player.toString());
        activity.savePreferences();
        // Finishing before starting the same intent rebuilds this screen from its own intent and
        // extras after the save.
        activity.finish();
        activity.startActivity(activity.getIntent());
    }
}
