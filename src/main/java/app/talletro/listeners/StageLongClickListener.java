/*
 * Swallows long clicks on adapter items: returning true marks each one handled, so no context menu
 * or further handling follows.
 */
package app.talletro.listeners;

import android.view.View;
import android.widget.AdapterView;

public final class StageLongClickListener implements AdapterView.OnItemLongClickListener {
    public StageLongClickListener() {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        return true;
    }
}
