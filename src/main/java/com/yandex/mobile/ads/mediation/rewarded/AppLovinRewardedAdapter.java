package com.yandex.mobile.ads.mediation.rewarded;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinSdk;
import com.yandex.mobile.ads.mediation.base.AppLovinErrors;
import com.yandex.mobile.ads.mediation.base.AppLovinInfoProvider;
import com.yandex.mobile.ads.mediation.base.AppLovinRequestParams;
import com.yandex.mobile.ads.mediation.base.AppLovinSdkProvider;
import com.yandex.mobile.ads.mediation.base.AppLovinSettings;
import com.yandex.mobile.ads.mediation.base.AppLovinTokenLoader;
import com.yandex.mobile.ads.mediation.base.AppLovinZone;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader;

import java.util.Map;

/**
 * Loads and shows AppLovin rewarded ads, by zone preload or from a bid token, and also supplies
 * bidder tokens.
 */
public class AppLovinRewardedAdapter extends MediatedRewardedAdapter implements MediatedBidderTokenLoader {

    @NonNull
    private final AppLovinErrors errorMapper = new AppLovinErrors();

    @NonNull
    private final AppLovinSdkProvider sdkProvider = new AppLovinSdkProvider();

    @NonNull
    private final AppLovinSettings sdkInitializer = new AppLovinSettings();

    @NonNull
    private final AppLovinInfoProvider adapterInfoProvider = new AppLovinInfoProvider();

    /**
     * Uses the same sdkProvider as ad loading.
     */
    @NonNull
    private final AppLovinTokenLoader bidderTokenLoader = new AppLovinTokenLoader(sdkProvider);

    /**
     * Instance of the AppLovin ad object to load/show ad on
     */
    @Nullable
    private AppLovinIncentivizedInterstitial incentivizedInterstitial;

    /**
     * Instance of the AppLovin listener to notify of ad events
     */
    @Nullable
    private AppLovinRewardedAdListener rewardedAdListener;

    /**
     * Instance of the current context to show ad
     */
    @Nullable
    private Context context;

    AppLovinRewardedAdapter() {}

    /**
     * Load ad with currently installed adapter SDK
     */
    @Override
    void loadRewardedAd(
            @NonNull final Context context,
            @NonNull final MediatedRewardedAdapterListener listener,
            @NonNull final Map<String, Object> mediationData,
            @NonNull final Map<String, String> rewardedData
    ) {
        try {
            final AppLovinRequestParams requestParams =
                    new AppLovinRequestParams(mediationData, rewardedData);
            // Settings are applied even when the request then fails for a missing zone.
            sdkInitializer.applyPrivacySettings(context, requestParams);
            final AppLovinZone zone = requestParams.getZone();
            // A missing zone fails before any AppLovin object is created, so fields from an
            // earlier load stay as they were.
            if (zone == null) {
                listener.onRewardedAdFailedToLoad(AppLovinErrors.createInvalidRequestError());
                return;
            }
            final AppLovinSdk sdk = sdkProvider.getSdk(context, zone.getSdkKey());
            incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(zone.getZoneId(), sdk);
            // Kept only for showing and released in onInvalidate.
            this.context = context;
            rewardedAdListener = new AppLovinRewardedAdListener(errorMapper, listener);
            final String bidToken = requestParams.getBidToken();
            // Both paths report to the same listener. With a bid token the ad is fetched through
            // the SDK's ad service instead of the interstitial's preload, and the listener keeps it.
            if (null != bidToken) {
                sdk.getAdService().loadNextAdForAdToken(bidToken, rewardedAdListener);
            } else {
                incentivizedInterstitial.preload(rewardedAdListener);
            }
        } catch (Exception exception) {
            listener.onRewardedAdFailedToLoad(
                    AppLovinErrors.createInternalError(exception.getMessage())
            );
        }
    }

    /**
     * Check whether or not this adapter has successfully loaded an ad
     */
    @Override
    boolean isLoaded() {
        // False before any load, after onInvalidate, and until AppLovin reports the ad ready or
        // the bid token's ad arrives.
        return incentivizedInterstitial != null && (incentivizedInterstitial.isAdReadyToDisplay()
                || rewardedAdListener != null && rewardedAdListener.getLoadedAd() != null);
    }

    /**
     * Show ad if it has been loaded
     */
    @Override
    void showRewardedAd() {
        // Read once so the null check and the show call use the same listener.
        final AppLovinRewardedAdListener listener = rewardedAdListener;
        if (listener!=null && null != incentivizedInterstitial) {
            if (incentivizedInterstitial.isAdReadyToDisplay()) {
                // The one listener takes the reward, video playback, display and click roles.
                incentivizedInterstitial.show(context, listener, listener, listener, listener);
            } else if (listener.getLoadedAd() != null) {
                // A bid token's ad is not the interstitial's preload, so it is shown as received.
                incentivizedInterstitial.show(listener.getLoadedAd(), context, listener, listener, listener, listener);
            }
        }
    }

    /**
     * Drops the references to the ad object, its listener and the context
     */
    @Override
    void onInvalidate() {
        // The ad object, listener and context are assigned together in loadRewardedAd, so this
        // check covers all three.
        if (incentivizedInterstitial != null) {
            incentivizedInterstitial = null;
            rewardedAdListener = null;
            context = null;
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
        bidderTokenLoader.loadBidderToken(context, localExtras, listener);
    }

}
