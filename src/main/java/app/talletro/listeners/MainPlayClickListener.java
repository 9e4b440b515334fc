package app.talletro.listeners;

import android.view.View;

import com.ralladex.talletro.activities.MainActivity;

public final class MainPlayClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainPlayClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Delegates to the activity's onPlay, the play button's handler.
        this.activity.onPlay(view);
    }
}
