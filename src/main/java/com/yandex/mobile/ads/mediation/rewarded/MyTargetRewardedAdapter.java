/*
 * Loads and shows a myTarget interstitial ad as a rewarded ad. loadRewardedAd stores a new
 * MyTargetRewardedListener and creates an InterstitialAd for the slot id. It attaches the listener
 * and the custom parameters, then loads from a bid response when one is present. isLoaded reads
 * the stored listener's own state, showRewardedAd shows the stored ad, and onInvalidate drops the
 * listener and destroys the ad. A load must come before a show, and after onInvalidate isLoaded
 * reports false until the next load.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.ads.InterstitialAd;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader;
import com.yandex.mobile.ads.mediation.base.MyTargetCustomParams;
import com.yandex.mobile.ads.mediation.base.MyTargetErrors;
import com.yandex.mobile.ads.mediation.base.MyTargetInfoProvider;
import com.yandex.mobile.ads.mediation.base.MyTargetRequestParams;
import com.yandex.mobile.ads.mediation.base.MyTargetSettings;
import com.yandex.mobile.ads.mediation.base.MyTargetTokenLoader;

import java.util.Map;

/**
 * Ad state lives in the two nullable fields, which are set by each successful-parameter load.
 */
public class MyTargetRewardedAdapter extends MediatedRewardedAdapter implements MediatedBidderTokenLoader {

    /**
     * Creates mediation errors reported to the listener on failed requests.
     */
    @NonNull
    private final MyTargetErrors errorMapper = new MyTargetErrors();

    @NonNull
    private final MyTargetSettings settingsProvider = new MyTargetSettings();

    @NonNull
    private final MyTargetInfoProvider adapterInfoProvider = new MyTargetInfoProvider();

    @NonNull
    private final MyTargetTokenLoader bidderTokenLoader = new MyTargetTokenLoader();

    /**
     * Instance of the MyTarget SDK ad object
     */
    @Nullable
    private InterstitialAd interstitialAd;

    /**
     * Listener of the MyTarget SDK ad events
     */
    @Nullable
    private MyTargetRewardedListener rewardedListener;

    MyTargetRewardedAdapter() {}

    @Override
    boolean isLoaded() {
        // The result is false before any load, after an invalid request and after onInvalidate,
        // because in each case the listener field is null.
        return rewardedListener != null && rewardedListener.isLoaded();
    }

    @Override
    void loadRewardedAd(
            @NonNull final Context context,
            @NonNull final MediatedRewardedAdapterListener listener,
            @NonNull final Map<String, Object> mediationData,
            @NonNull final Map<String, String> rewardedData
    ) {
        try {
            final MyTargetRequestParams requestParams =
                    new MyTargetRequestParams(mediationData, rewardedData);
            final Integer sourceId = requestParams.getSlotId();
            if (null != sourceId) {
                // The listener is created before the ad so it can be attached to it below; each
                // load replaces the previous listener.
                rewardedListener = new MyTargetRewardedListener(listener, errorMapper);
                // Privacy settings are applied before the ad object is created and loaded.
                settingsProvider.applyPrivacySettings(requestParams);
                final MyTargetCustomParams customParams = new MyTargetCustomParams(requestParams);
                // Each load creates a new InterstitialAd and replaces the reference to any earlier
                // one.
                interstitialAd = new InterstitialAd(sourceId, context);
                interstitialAd.setListener(rewardedListener);
                customParams.copyTo(interstitialAd.getCustomParams());
                final String bidResponse = requestParams.getBidResponse();
                // A bid response selects loadFromBid; without one, the ad loads for the slot id
                // alone.
                if (null != bidResponse) {
                    interstitialAd.loadFromBid(bidResponse);
                } else {
                    interstitialAd.load();
                }
            } else {
                // A missing slot id leaves both fields as they were, so a previous load's state
                // still stands.
                listener.onRewardedAdFailedToLoad(MyTargetErrors.createInvalidRequestError("Invalid ad request parameters"));
            }
        } catch (Exception exception) {
            // getMessage may be null, in which case the internal error carries no text.
            listener.onRewardedAdFailedToLoad(MyTargetErrors.createInternalError(exception.getMessage()));
        }
    }

    @Override
    void onInvalidate() {
        // Clearing this field makes isLoaded false right away, whatever the ad object still holds.
        rewardedListener = null;
        if (interstitialAd != null) {
            // The ad still references the listener object, so it is detached before the ad is
            // destroyed.
            interstitialAd.setListener(null);
            interstitialAd.destroy();
        }
    }

    @Override
    void showRewardedAd() {
        // Does nothing if no load has created an ad yet.
        if (null != interstitialAd) {
            interstitialAd.show();
        }
    }

    @NonNull
    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.getAdapterInfo();
    }

    @Override
    public void loadBidderToken(
            @NonNull final Context context,
            @NonNull final Map<String, String> localExtras,
            @NonNull final MediatedBidderTokenLoadListener listener
    ) {
        MyTargetTokenLoader.loadBidderToken(context, listener);
    }

}
