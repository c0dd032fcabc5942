/*
 * Adapts myTarget banner callbacks to the host. The loaded view is handed over as the banner, a
 * no-ad reason becomes a no-fill error through MyTargetErrors, and clicks pass through.
 */
package com.yandex.mobile.ads.mediation.banner;

import com.my.target.ads.MyTargetView;
import com.yandex.mobile.ads.mediation.base.MyTargetErrors;

/**
 * Hands a myTarget banner's events on to the host.
 */
class MyTargetBannerListener implements MyTargetView.MyTargetViewListener {

    private final MediatedBannerAdapterListener adapterListener;
    private final MyTargetErrors errorMapper;

    MyTargetBannerListener(MediatedBannerAdapterListener listener, MyTargetErrors errors) {
        adapterListener = listener;
        errorMapper = errors;
    }

    @Override
    public void onLoad(MyTargetView view) {
        adapterListener.onAdLoaded(view);
    }

    @Override
    public void onNoAd(String reason, MyTargetView view) {
        // Every no-ad outcome is reported as a load failure, whatever the reason.
        adapterListener.onAdFailedToLoad(errorMapper.createNoFillError(reason));
    }

    @Override
    public void onClick(MyTargetView view) {
        adapterListener.onAdClicked();
    }
}
