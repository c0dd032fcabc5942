// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served): what its rewarded video handlers share. A load
// answers on the main thread, as the SDK does: a video for an ad unit, or no fill for an ad unit id that ends in
// 0 (the stand-in's inventory, since no ad service is reachable here); a bid id loads when it names the ad unit.
// Shown, a video plays to its end and closes.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;

class StandInRewardVideo {
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;
    private int mute;

    StandInRewardVideo(String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
        this.mute = mute;
    }

    void load(boolean fill) {
        post(() -> {
            ready = fill;
            if (ready) listener.onVideoLoadSuccess(unitId);
            else listener.onVideoLoadFail(unitId, "No fill for " + unitId);
        });
    }

    boolean fills(String bidId) {
        return bidId == null ? !unitId.endsWith("0") : bidId.equals(unitId);
    }

    boolean ready() {
        return ready;
    }

    void show() {
        boolean shown = ready;
        ready = false;
        post(() -> {
            if (!shown) {
                listener.onShowFail(unitId, "Not ready");
                return;
            }
            listener.onAdShow(unitId);
            listener.onAdClose(unitId, true);
        });
    }

    private void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) answer.run();
        });
    }
}
