package com.yandex.mobile.ads.mediation.rewarded;

import com.my.target.ads.InterstitialAd;
import com.yandex.mobile.ads.mediation.base.MyTargetErrors;

/**
 * Hands a myTarget rewarded ad's events on to the host (the reward when its video is completed), and knows
 * whether an ad is loaded and not yet shown.
 */
class MyTargetRewardedListener implements InterstitialAd.InterstitialAdListener {

    private final MediatedRewardedAdapterListener listener;
    private final MyTargetErrors errorMapper;
    private boolean loaded;

    MyTargetRewardedListener(MediatedRewardedAdapterListener listener, MyTargetErrors errorMapper) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }

    boolean isLoaded() {
        return loaded;
    }

    @Override
    public void onLoad(InterstitialAd ad) {
        loaded = true;
        listener.onRewardedAdLoaded();
    }

    @Override
    public void onNoAd(String reason, InterstitialAd ad) {
        listener.onRewardedAdFailedToLoad(errorMapper.createNoFillError(reason));
    }

    @Override
    public void onDisplay(InterstitialAd ad) {
        loaded = false;
        listener.onRewardedAdShown();
    }

    @Override
    public void onClick(InterstitialAd ad) {
        listener.onRewardedAdClicked();
    }

    @Override
    public void onDismiss(InterstitialAd ad) {
        listener.onRewardedAdDismissed();
    }

    @Override
    public void onVideoCompleted(InterstitialAd ad) {
        listener.onRewarded(null);
    }
}
