/*
 * Static helpers for the game screen. One shows a short Snackbar anchored to a CoordinatorLayout.
 * The other, run after a stage is completed, clears the locked flag of the following stage in the
 * app's preference file.
 */
package app.talletro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.ralladex.talletro.R;
import com.ralladex.talletro.activities.GameActivity;

public final class GameUtils {
    public static void showMessage(Context context, CoordinatorLayout layout, String message) {
        Snackbar.make(layout, message, Snackbar.LENGTH_SHORT).show();
    }

    /** Unlocks the stage after the completed one, when there is one. */
    public static void handleStageCompleted(GameActivity activity) {
        int next = activity.stageIndex + 1;
        // Only an index below the size of array_stages is unlocked. With the four stages the tests
        // use, stageIndex 3 gives next 4, so nothing is written and no SP_STAGES_LOCKED4 key
        // appears.
        if (next < activity.getResources().getStringArray(R.array.array_stages).length) {
            SharedPreferences.Editor editor = activity.getApplicationContext()
                    .getSharedPreferences(activity.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit();
            // The key is the prefix followed by the index, for example SP_STAGES_LOCKED1 when
            // stage 0 is completed; apply saves the change asynchronously.
            editor.putBoolean("SP_STAGES_LOCKED" + next, false);
            editor.apply();
        }
    }
}
