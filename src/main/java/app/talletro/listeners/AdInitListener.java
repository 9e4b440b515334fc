package app.talletro.listeners;

import android.util.Log;

import com.ralladex.talletro.activities.MainActivity;

public final class AdInitListener implements a3.b_2 {
    public final MainActivity activity;
    public AdInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Only logs the completion under the activity's tag.
        Log.d(this.activity.tag, "AdMob Ad Initialisation Complete");
    }
}
