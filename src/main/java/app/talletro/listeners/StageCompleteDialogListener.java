/*
 * Confirms the stage-complete dialog: it cancels the dialog, calls the activity's onBackPressed,
 * lets GameUtils record the completion, then marks the stage completed in the app's preference
 * file.
 */
package app.talletro.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.talletro.utils.GameUtils;

import com.ralladex.talletro.R;
import com.ralladex.talletro.activities.GameActivity;

public final class StageCompleteDialogListener implements DialogInterface.OnClickListener {
    public final GameActivity activity;

    public StageCompleteDialogListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.cancel();
        activity.onBackPressed();
        GameUtils.handleStageCompleted(activity);
        // The file name comes from the preference_file_key string resource, and MODE_PRIVATE
        // limits the file to this app.
        SharedPreferences.Editor editor = activity.getApplicationContext()
                .getSharedPreferences(activity.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit();
        // The key is per stage, so stageIndex 2 writes SP_STAGES_COMPLETED2. apply() writes
        // asynchronously.
        editor.putBoolean("SP_STAGES_COMPLETED" + activity.stageIndex, true);
        editor.apply();
    }
}
