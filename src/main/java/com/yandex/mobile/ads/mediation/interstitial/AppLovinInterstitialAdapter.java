/*
 * Loads and shows AppLovin interstitials for the mediation layer. loadInterstitial applies privacy
 * settings and resolves the zone. It then gets the SDK for the zone's SDK key and creates an
 * interstitial dialog wired to one AppLovinInterstitialAdListener. Finally it asks the ad service
 * for the next ad, by bid token or by zone id. The listener gets this adapter as its
 * AdLoadedListener, and the ad it hands back is stored for isLoaded and showInterstitial.
 * onInvalidate detaches the dialog's listeners and drops both the dialog and the ad, and bidder
 * tokens come from an AppLovinTokenLoader.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinSdk;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader;
import com.yandex.mobile.ads.mediation.base.AppLovinErrors;
import com.yandex.mobile.ads.mediation.base.AppLovinInfoProvider;
import com.yandex.mobile.ads.mediation.base.AppLovinTokenLoader;
import com.yandex.mobile.ads.mediation.base.AppLovinZone;
import com.yandex.mobile.ads.mediation.base.AppLovinRequestParams;
import com.yandex.mobile.ads.mediation.base.AppLovinSettings;
import com.yandex.mobile.ads.mediation.base.AppLovinSdkProvider;

import java.util.Map;

/**
 * AppLovinInterstitialAdListener.AdLoadedListener lets the AppLovinInterstitialAdListener hand the loaded ad
 * back through onAppLovinAdLoaded.
 */
public class AppLovinInterstitialAdapter extends MediatedInterstitialAdapter
        implements MediatedBidderTokenLoader, AppLovinInterstitialAdListener.AdLoadedListener {

    private final AppLovinErrors errorMapper;
    private final AppLovinSdkProvider sdkProvider;
    private final AppLovinSettings settings;
    private final AppLovinInfoProvider adapterInfoProvider;
    private final AppLovinTokenLoader bidderTokenLoader;

    /**
     * Set by each load that passes the zone check and never cleared.
     */
    private String zoneId;
    
    private AppLovinInterstitialAdDialog adDialog;

    /**
     * Written only by onAppLovinAdLoaded and cleared by onInvalidate.
     */
    private AppLovinAd loadedAd;

    AppLovinInterstitialAdapter() {
        errorMapper = new AppLovinErrors();
        sdkProvider = new AppLovinSdkProvider();
        settings = new AppLovinSettings();
        adapterInfoProvider = new AppLovinInfoProvider();
        // AppLovinTokenLoader shares the same AppLovinSdkProvider instance as sdkProvider.
        bidderTokenLoader = new AppLovinTokenLoader(sdkProvider);
    }

    @Override
    void loadInterstitial(Context context,
                          MediatedInterstitialAdapterListener adapterListener,
                          Map<String, Object> params,
                          Map<String, String> extraParams) {
        try {

            AppLovinRequestParams requestParams = new AppLovinRequestParams(params, extraParams);

            // Privacy settings are applied before the zone check, so they are applied even for a
            // request rejected just below.
            AppLovinSettings.applyPrivacySettings(context, requestParams);

            AppLovinZone appLovinZone = requestParams.getZone();
            // Without a zone there is no SDK key or zone id to load with, so the request fails as
            // invalid.
            if (appLovinZone == null) {
                adapterListener.onInterstitialFailedToLoad(AppLovinErrors.createInvalidRequestError());
                return;
            }

            AppLovinSdk sdk = AppLovinSdkProvider.getSdk(context, appLovinZone.getSdkKey());
            AppLovinInterstitialAdListener listener =
                    new AppLovinInterstitialAdListener(errorMapper, adapterListener, this);

            // Stored before loading because isLoaded requires it and the zone-id load path reads
            // it.
            zoneId = appLovinZone.getZoneId();

            adDialog = AppLovinInterstitialAd.create(sdk, context);
            // One AppLovinInterstitialAdListener instance receives click, display, load and video events.
            adDialog.setAdClickListener(listener);
            adDialog.setAdDisplayListener(listener);
            adDialog.setAdLoadListener(listener);
            adDialog.setAdVideoPlaybackListener(listener);

            AppLovinAdService adService = sdk.getAdService();
            String token = requestParams.getBidToken();
            // A bid token takes priority, and only without one is the next ad requested by zone
            // id. Both paths report to the same listener.
            if (token != null) {
                adService.loadNextAdForAdToken(token, listener);
            } else {
                adService.loadNextAdForZoneId(zoneId, listener);
            }

        } catch (Exception e) {
            // Any exception from parsing, SDK lookup or dialog setup becomes an internal error
            // with the exception's message.
            adapterListener.onInterstitialFailedToLoad(AppLovinErrors.createInternalError(e.getMessage()));
        }
    }

    @Override
    public void onAppLovinAdLoaded(AppLovinAd ad) {
        // A later load replaces the stored ad.
        loadedAd = ad;
    }

    @Override
    boolean isLoaded() {
        // This is true only when the zone id, the dialog and the loaded ad are all present. After
        // onInvalidate it is false because adDialog and loadedAd are cleared.
        return zoneId != null && adDialog != null && loadedAd != null;
    }

    @Override
    void showInterstitial() {
        // Nothing is shown before a load has delivered an ad, or after onInvalidate.
        if (adDialog != null && loadedAd != null) {
            adDialog.showAndRender(loadedAd);
        }
    }

    @Override
    void onInvalidate() {
        if (adDialog != null) {
            // All four listeners are detached so no callback reaches a discarded adapter. zoneId is
            // left as is.
            adDialog.setAdClickListener(null);
            adDialog.setAdDisplayListener(null);
            adDialog.setAdLoadListener(null);
            adDialog.setAdVideoPlaybackListener(null);
            adDialog = null;
        }
        // Cleared even when no dialog was ever created.
        loadedAd = null;
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return AppLovinInfoProvider.getAdapterInfo();
    }

    @Override
    public void loadBidderToken(Context context,
                                Map<String, String> extraParams,
                                MediatedBidderTokenLoadListener listener) {
        // extraParams is passed on, and the loader uses the sdkProvider instance it was built
        // with.
        bidderTokenLoader.loadBidderToken(context, extraParams, listener);
    }
}
