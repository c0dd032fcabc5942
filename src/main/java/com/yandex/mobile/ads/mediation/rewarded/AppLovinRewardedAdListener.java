/*
 * One object takes AppLovin's load, reward, playback, display and click callbacks for a rewarded
 * ad and forwards them to the host. Two fields live between callbacks: the ad received but not yet
 * displayed, and the reward built from AppLovin's verification. When playback ends fully watched,
 * the host gets whatever reward was last set. That reward is null if none was set or the last
 * response could not be parsed.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.yandex.mobile.ads.mediation.base.AppLovinErrors;
import com.yandex.mobile.ads.mediation.base.MediatedReward;

import java.util.Map;

/**
 * Hands an AppLovin rewarded ad's events on to the host: the reward once the video has been watched to
 * the end, with the amount and currency that AppLovin verified, if it did.
 */
class AppLovinRewardedAdListener implements AppLovinAdLoadListener, AppLovinAdRewardListener,
        AppLovinAdVideoPlaybackListener, AppLovinAdDisplayListener, AppLovinAdClickListener {

    private final AppLovinErrors errorMapper;
    private final MediatedRewardedAdapterListener listener;
    /**
     * Set by userRewardVerified and read by videoPlaybackEnded.
     */
    private MediatedReward reward;
    /**
     * Set when an ad is received and cleared when it is displayed.
     */
    private AppLovinAd loadedAd;

    AppLovinRewardedAdListener(AppLovinErrors errorMapper, MediatedRewardedAdapterListener listener) {
        this.errorMapper = errorMapper;
        this.listener = listener;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        loadedAd = ad;
        listener.onRewardedAdLoaded();
    }

    /** The ad received and not yet shown: a bid token's ad is shown from here. */
    AppLovinAd getLoadedAd() {
        return loadedAd;
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        listener.onRewardedAdFailedToLoad(errorMapper.createLoadError(errorCode));
    }

    @Override
    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
        try {
            // The amount is parsed as a double and truncated toward zero, so "10.7" gives 10 and
            // "-2.5" gives -2. A missing amount throws NullPointerException and a non-number
            // throws NumberFormatException; both fall to the catch.
            reward = new MediatedReward((int) Double.parseDouble(response.get("amount")), response.get("currency"));
        } catch (RuntimeException e) {
            // Without a parsable amount no reward object is kept.
            reward = null;
        }
    }

    /**
     * Over-quota, rejected and failed-validation answers leave the reward as it was and report
     * nothing to the host.
     */
    @Override
    public void userOverQuota(AppLovinAd ad, Map<String, String> response) {
    }

    @Override
    public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
    }

    @Override
    public void validationRequestFailed(AppLovinAd ad, int errorCode) {
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        // Only a fully watched video rewards; a partly watched one reports nothing here.
        if (fullyWatched) {
            listener.onRewarded(reward);
        }
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        // Cleared so that getLoadedAd no longer returns an ad that was already shown.
        loadedAd = null;
        listener.onRewardedAdShown();
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        listener.onRewardedAdDismissed();
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        listener.onRewardedAdClicked();
    }
}
