/*
 * Forwards myTarget's native ad callbacks to the host. On a load, MyTargetNativeAdWrapper builds
 * the host's native ad before onAdLoaded is called. A no-ad answer becomes a no-fill error, and
 * shows and clicks become impressions and clicks.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativePromoBanner;
import com.yandex.mobile.ads.mediation.base.MyTargetErrors;

/**
 * Hands a myTarget native ad's events on to the host.
 */
class MyTargetNativeAdListener implements NativeAd.NativeAdListener {

    private final MyTargetNativeAdWrapper wrapper;
    private final MyTargetErrors errorMapper;
    private final MediatedNativeAdapterListener listener;

    MyTargetNativeAdListener(MyTargetNativeAdWrapper wrapper, MyTargetErrors errorMapper,
                             MediatedNativeAdapterListener listener) {
        this.wrapper = wrapper;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }

    @Override
    public void onLoad(NativePromoBanner banner, NativeAd ad) {
        // The banner, not the NativeAd, carries the title, description and call-to-action texts
        // that the wrapper copies into assets.
        listener.onAdLoaded(wrapper.createNativeAd(banner));
    }

    @Override
    public void onNoAd(String reason, NativeAd ad) {
        listener.onAdFailedToLoad(errorMapper.createNoFillError(reason));
    }

    @Override
    public void onClick(NativeAd ad) {
        listener.onAdClicked();
    }

    @Override
    public void onShow(NativeAd ad) {
        // myTarget's show callback is reported as the host's impression.
        listener.onAdImpression();
    }
}
