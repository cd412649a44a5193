// Stand-in for the Facebook Audience Network SDK's interstitial, which these machines can't have:
// loading always succeeds, and what the network or the person does reaches the app only through
// the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    /** The ad made last, so that a test can reach its listener. */
    public static InterstitialAd last;

    public boolean shown;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        last = this;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public InterstitialAdListener getAdListener() {
        return listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null)
                    listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded)
            shown = true;
    }

    public void destroy() {
        loaded = false;
    }
}
