/*
 * Loads a native ad through the Google Mobile Ads SDK and reports the outcome to the mediation
 * listener. loadAd parses the mediation and rewarded maps into request parameters and rejects a
 * request with no ad unit id. It then initializes the SDK and builds the ad request, the native ad
 * options and an AdLoader. Results arrive asynchronously: a loaded ad goes to
 * AdMobNativeAdLoadListener together with a fresh holder, and failures go to
 * AdMobNativeAdListener. Any exception thrown during setup is reported as an internal error
 * instead.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.yandex.mobile.ads.mediation.base.AdMobInfoProvider;
import com.yandex.mobile.ads.mediation.base.AdMobRequestBuilder;
import com.yandex.mobile.ads.mediation.base.BannerRequestParams;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.MediationErrors;

import java.util.Map;

/**
 * Keeps no per-load state, because each loadAd call builds its own parameters, holder, options and
 * loader.
 */
public class AdMobNativeAdapter extends MediatedNativeAdapter {

    /**
     * Creates mediation errors reported to the listener on failed requests.
     */
    @NonNull
    private final MediationErrors errorMapper = new MediationErrors();

    @NonNull
    private final AdMobInfoProvider adapterInfoProvider = new AdMobInfoProvider();

    AdMobNativeAdapter() {}

    @NonNull
    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.getAdapterInfo();
    }

    @Override
    void loadAd(
            @NonNull final Context context,
            @NonNull final MediatedNativeAdapterListener listener,
            @NonNull final Map<String, Object> mediationData,
            @NonNull final Map<String, String> rewardedData
    ) {
        try {
            final BannerRequestParams requestParams =
                    new BannerRequestParams(mediationData, rewardedData);
            final String adUnitId = requestParams.getAdUnitId();
            // TextUtils.isEmpty is true for both null and "", so either value fails the request
            // before the SDK is initialized.
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdFailedToLoad(errorMapper.createInvalidRequestError("Invalid ad request parameters"));
                return;
            }
            // Initialization runs before the loader is built, on every load.
            MobileAds.initialize(context);
            final AdRequest adRequest = new AdMobRequestBuilder(requestParams).build();
            // A new holder is created for each request and handed only to the load listener below.
            final AdMobNativeAdHolder adHolder = new AdMobNativeAdHolder();
            // The native options ask the SDK not to return image URLs for image assets and to
            // request a single image.
            final NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                    .setAdChoicesPlacement(requestParams.b())
                    .setReturnUrlsForImageAssets(false)
                    .setRequestMultipleImages(false)
                    .setMediaAspectRatio(requestParams.i())
                    .build();
            // loadAd only starts the request and returns; success and failure are both delivered
            // later through the two listeners attached here.
            new AdLoader.Builder(context, adUnitId)
                    .forNativeAd(new AdMobNativeAdLoadListener(adHolder, requestParams, listener))
                    .withAdListener(new AdMobNativeAdListener(errorMapper, listener))
                    .withNativeAdOptions(nativeAdOptions)
                    .build()
                    .loadAd(adRequest);
        } catch (Exception exception) {
            // getMessage may be null, so the internal error can carry no text.
            listener.onAdFailedToLoad(errorMapper.createInternalError(exception.getMessage()));
        }
    }

}
