// Stand-in for the myTarget SDK (com.my.target, not served): a fullscreen ad (see StandInAd for its answers).
// Shown, it plays to its end and closes, as a person who watches it through would see.
package com.my.target.ads;

import android.content.Context;

import com.my.target.common.StandInAd;

public class InterstitialAd extends StandInAd {
    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);
    }

    private InterstitialAdListener listener;

    public InterstitialAd(int slotId, Context context) {
        super(slotId);
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        post(() -> {
            if (listener == null) return;
            listener.onDisplay(this);
            listener.onVideoCompleted(this);
            listener.onDismiss(this);
        });
    }

    @Override
    protected void onLoad() {
        if (listener != null) listener.onLoad(this);
    }

    @Override
    protected void onNoAd(String reason) {
        if (listener != null) listener.onNoAd(reason, this);
    }
}
