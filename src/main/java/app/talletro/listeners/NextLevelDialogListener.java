package app.talletro.listeners;

import android.content.DialogInterface;
import android.util.Log;

import app.talletro.data.Progress;

import com.ralladex.talletro.activities.GameActivity;

public final class NextLevelDialogListener implements DialogInterface.OnClickListener {
    public final GameActivity activity;

    public NextLevelDialogListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        GameActivity activity = this.activity;
        dialog.cancel();
        String stageMessage = "Stage: " + activity.stagePosition;
        String tag = activity.tag;
        Log.d(tag, stageMessage);
        Log.d(tag, "Level: " + (activity.level + 1));
        Progress progress = activity.progress;
        int stagePosition = activity.stagePosition;
        int nextLevel = activity.level + 1;
        // Stores level + 1 and saves before level++, so saved and in-memory levels agree. For
        // example, level 3 saves 4.
        progress.levels[stagePosition] = nextLevel;
        activity.saveProgress();
        Log.e(tag, activity.progress.toString());
        activity.level++;
        // wordIndex was already advanced on submit, so this loads the following pack and keeps it
        // as currentPack.
        activity.loadLevel(activity.currentPack = activity.packList.get(activity.wordIndex), false);
    }
}
