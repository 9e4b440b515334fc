package app.talletro.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.ralladex.talletro.activities.GameActivity;

public final class NextLevelDialogListener implements DialogInterface.OnClickListener {
    public final GameActivity activity;

    public NextLevelDialogListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.cancel();
        String tag = activity.tag;
        Log.d(tag, "Stage: " + activity.stageIndex);
        Log.d(tag, "Level: " + (activity.levelIndex + 1));
        // Stores levelIndex + 1 and saves before levelIndex++, so saved and in-memory levels agree. For
        // example, level 3 saves 4.
        activity.player.packIndices[activity.stageIndex] = activity.levelIndex + 1;
        activity.savePreferences();
        Log.e(tag, activity.player.toString());
        activity.levelIndex++;
        // wordIndex was already advanced on submit, so this loads the following pack and keeps it
        // as level.
        activity.level = activity.packList.get(activity.wordIndex);
        activity.setupRound(activity.level, false);
    }
}
