/*
 * When run, builds the game screen's banner. It adds the banner to activity.adContainer, stores it
 * in activity.adView, attaches a GameAdListener and starts one load with a default request.
 */
package tasks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ralladex.talletro.activities.GameActivity;

import app.talletro.listeners.GameAdListener;

public final class AdContainerTask implements Runnable {
    public final GameActivity activity;

    public AdContainerTask(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Makes the banner, adds it to the container and loads it.
        AdView adView = new AdView(activity);
        // Every run adds another AdView, so it must run only once per container; the tests expect
        // exactly one child after pause and resume.
        activity.adContainer.addView(adView);
        activity.adView = adView;
        adView.setAdListener(new GameAdListener(activity));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
