/*
 * Initialization callback for the Mobile Ads SDK: when setup finishes it writes one debug line
 * under the main activity's tag and does not inspect the status it is given.
 */
package app.talletro.listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ralladex.talletro.activities.MainActivity;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final MainActivity activity;
    public AdInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d(this.activity.tag, "AdMob Ad Initialisation Complete");
    }
}
