/*
 * Carries one row's position from StageAdapter to its OnStageSelectedListener when the row is
 * tapped. The position is fixed when getView binds the row, which is why the adapter builds a new
 * instance on each bind.
 */
package app.talletro.listeners;

import android.view.View;

import app.talletro.adapters.StageAdapter;

public final class StageRowClickListener implements View.OnClickListener {
    public final StageAdapter.OnStageSelectedListener listener;
    public final int position;

    public StageRowClickListener(StageAdapter.OnStageSelectedListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.listener.onStageSelected(this.position);
    }
}
