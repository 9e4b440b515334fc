/*
 * Fills each row of the stage list from a stage name, the locked and completed flags at the same
 * index and the activity player's saved level for that position. getView reuses or inflates
 * row_stage and fills in the texts and markers. It then attaches new click listeners on every
 * bind, so a recycled row never keeps the handlers of the position it showed before. A row tap
 * goes to the OnStageSelectedListener with its position, and the reset button goes to
 * StageResetClickListener.
 */
package app.talletro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralladex.talletro.R;
import com.ralladex.talletro.activities.StageActivity;

import java.util.List;

import app.talletro.listeners.StageResetClickListener;
import app.talletro.listeners.StageRowClickListener;

import utils.AppUtils;

/**
 * One row a stage. The flag arrays and the activity's player are read as each row is drawn, since
 * StageActivity refills the arrays in place and reloads the player in onResume.
 */
public final class StageAdapter extends ArrayAdapter<String> {
    public final StageActivity activity;
    /**
     * Indexed by row position, like stagesCompleted and player.packIndices, so each must be at
     * least as long as the name list or getView throws ArrayIndexOutOfBoundsException.
     */
    public final Boolean[] stagesLocked;
    public final Boolean[] stagesCompleted;
    public final OnStageSelectedListener listener;

    public interface OnStageSelectedListener {
        void onStageSelected(int position);
    }

    public StageAdapter(StageActivity activity, List<String> stageNames, Boolean[] stagesLocked,
                        Boolean[] stagesCompleted, OnStageSelectedListener listener) {
        super(activity, R.layout.row_stage, stageNames);
        this.activity = activity;
        this.stagesLocked = stagesLocked;
        this.stagesCompleted = stagesCompleted;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row from the list is reused as it is; inflating with attachToRoot false
        // leaves adding the row to the ListView.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.row_stage, parent, false);
        String stageName = getItem(position);
        TextView nameText = row.findViewById(R.id.text_stage_name);
        nameText.setText(stageName);
        nameText.setTypeface(AppUtils.getTypeface(activity, 2));
        TextView levelText = row.findViewById(R.id.text_stage_level);
        // The stored level is zero-based and is shown one-based: a packIndices entry of 1 is
        // passed to text_game_level as "2".
        levelText.setText(activity.getString(R.string.text_game_level, String.valueOf(activity.player.packIndices[position] + 1)));
        row.findViewById(R.id.text_locked).setVisibility(stagesLocked[position] ? View.VISIBLE : View.GONE);
        // One visibility value drives both the tick image and the reset button, so reset is
        // offered only on completed stages.
        int completed = stagesCompleted[position] ? View.VISIBLE : View.GONE;
        row.findViewById(R.id.image_complete).setVisibility(completed);
        View resetButton = row.findViewById(R.id.button_reset);
        resetButton.setVisibility(completed);
        // Both listeners are rebuilt on every bind because they capture position and stageName,
        // which change when a row is recycled.
        resetButton.setOnClickListener(new StageResetClickListener(activity, stageName, position));
        row.setOnClickListener(new StageRowClickListener(listener, position));
        return row;
    }
}
