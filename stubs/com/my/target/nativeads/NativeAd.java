// Stand-in for the myTarget SDK (com.my.target, not served): a native ad (see StandInAd for its answers); a
// loaded one gives its banner's texts.
package com.my.target.nativeads;

import android.content.Context;

import com.my.target.common.StandInAd;

public class NativeAd extends StandInAd {
    public interface NativeAdListener {
        void onLoad(NativePromoBanner banner, NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onClick(NativeAd ad);

        void onShow(NativeAd ad);
    }

    private NativeAdListener listener;
    private int cachePolicy;

    public NativeAd(int slotId, Context context) {
        super(slotId);
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setCachePolicy(int cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    @Override
    protected void onLoad() {
        if (listener != null) listener.onLoad(new NativePromoBanner("Ad " + slotId, "An ad of slot " + slotId, "Open"), this);
    }

    @Override
    protected void onNoAd(String reason) {
        if (listener != null) listener.onNoAd(reason, this);
    }
}
