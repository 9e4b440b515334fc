// Stand-in for Google's ads SDK banner view (ads services are not rebuilt here): every load is
// answered, after the call returns, with a blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * This stub ignores ad size and unit attributes in the layout; the SDK's AdView reads them.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onAdLoaded();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    /** A destroyed view reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
