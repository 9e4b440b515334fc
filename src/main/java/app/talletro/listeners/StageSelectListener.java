/*
 * Handles the choice of a stage in the stage list. The position indexes both stageNames and
 * stagesLocked on the activity, so the two must line up and hold that position. A locked stage
 * plays sound 4 and shows a locked message; an unlocked one starts GameActivity carrying the stage
 * name and position as extras.
 */
package app.talletro.listeners;

import android.content.Intent;

import app.talletro.adapters.StageAdapter;
import app.talletro.utils.GameUtils;

import com.ralladex.talletro.R;
import com.ralladex.talletro.activities.GameActivity;
import com.ralladex.talletro.activities.StageActivity;

public final class StageSelectListener implements StageAdapter.OnStageSelectedListener {
    public final StageActivity activity;
    public StageSelectListener(StageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStageSelected(final int position) {
        final String stage = activity.stageNames.get(position);
        if (activity.stagesLocked[position]) {
            activity.playSound(4);
            GameUtils.showMessage(
                    activity.getApplicationContext(),
                    activity.coordinatorLayout,
                    activity.getString(R.string.text_stage_locked)
            );
        } else {
            final Intent intent = new Intent(activity, GameActivity.class);
            intent.putExtra("EXTRA_STAGE", stage);
            intent.putExtra("EXTRA_POSITION", position);
            activity.startActivity(intent);
        }
    }
}
