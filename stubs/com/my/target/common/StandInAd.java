// Stand-in for the myTarget SDK (com.my.target, not served): what its ad objects share. A load answers on the
// main thread, as the SDK does: an ad for a slot id, or no fill for a slot id that ends in 0 (the stand-in's
// inventory, since no ad service is reachable here).
package com.my.target.common;

import android.os.Handler;
import android.os.Looper;

public abstract class StandInAd {
    private final CustomParams customParams = new CustomParams();
    protected final int slotId;
    protected boolean loaded;
    private boolean destroyed;

    protected StandInAd(int slotId) {
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void load() {
        post(() -> {
            loaded = slotId % 10 != 0;
            if (loaded) onLoad();
            else onNoAd("No ad for slot " + slotId);
        });
    }

    /** A bid response names the ad won in bidding: it loads when it is for this slot. */
    public void loadFromBid(String bidResponse) {
        post(() -> {
            loaded = bidResponse.equals(String.valueOf(slotId));
            if (loaded) onLoad();
            else onNoAd("Bid response is not for slot " + slotId);
        });
    }

    public void destroy() {
        destroyed = true;
    }

    protected void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) answer.run();
        });
    }

    protected abstract void onLoad();

    protected abstract void onNoAd(String reason);
}
