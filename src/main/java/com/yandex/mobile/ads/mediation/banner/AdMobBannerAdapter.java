/*
 * Loads a Google Mobile Ads banner for the mediation layer. loadBanner validates the request,
 * builds an AdView sized by AdMobBannerSizeProvider and starts an asynchronous load. The outcome
 * of that load reaches the adapter listener through AdMobBannerListener. The AdView is kept in a
 * field so onInvalidate can detach its listener and destroy it. Failures before the load starts
 * are reported to the adapter listener right away, as invalid-request or internal errors.
 */
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.BannerRequestParams;
import com.yandex.mobile.ads.mediation.base.AdMobRequestBuilder;

import java.util.Map;

public class AdMobBannerAdapter extends MediatedBannerAdapter {

    private final com.yandex.mobile.ads.mediation.base.MediationErrors errorMapper;
    private final com.yandex.mobile.ads.mediation.base.AdMobInfoProvider adapterInfoProvider;
    private final AdMobBannerSizeProvider bannerSizeProvider;

    private AdView adView;

    AdMobBannerAdapter() {
        errorMapper = new com.yandex.mobile.ads.mediation.base.MediationErrors();
        adapterInfoProvider = new com.yandex.mobile.ads.mediation.base.AdMobInfoProvider();
        bannerSizeProvider = new AdMobBannerSizeProvider();
    }

    @Override
    void loadBanner(Context context,
                    MediatedBannerAdapterListener adapterListener,
                    Map<String, Object> params,
                    Map<String, String> extraParams) {
        try {

            BannerRequestParams requestParams = new BannerRequestParams(params, extraParams);
            String adUnitId = requestParams.getAdUnitId();

            AdSize gSize = bannerSizeProvider.getAdSize(context, requestParams);
            // A missing size, or a null or empty ad unit id, ends the call here, before the SDK is
            // initialized or any view exists.
            if (gSize == null || TextUtils.isEmpty(adUnitId)) {
                adapterListener.onAdFailedToLoad(errorMapper.createInvalidRequestError("Invalid ad request parameters"));
                return;
            }

            // Runs on every valid load, just before the request is built.
            MobileAds.initialize(context);

            AdMobRequestBuilder builder = new AdMobRequestBuilder(requestParams);
            AdRequest request = builder.build();

            adView = new AdView(context);
            adView.setAdSize(gSize);
            adView.setAdUnitId(adUnitId);

            // AdMobBannerListener reports load results from the AdView to adapterListener.
            AdMobBannerListener adListener = new AdMobBannerListener(adView, errorMapper, adapterListener);

            adView.setAdListener(adListener);
            // Returns at once; the result arrives later through adListener.
            adView.loadAd(request);

        } catch (Exception e) {
            // Any exception from parsing, SDK calls or view setup becomes an internal error
            // carrying the exception's message.
            adapterListener.onAdFailedToLoad(errorMapper.createInternalError(e.getMessage()));
        }
    }

    @Override
    void onInvalidate() {
        // adView is null when no load got past validation, and then invalidation does nothing.
        if (adView != null) {
            // The listener is removed before destroy so later AdView callbacks no longer reach the
            // adapter listener.
            adView.setAdListener(null);
            adView.destroy();
        }
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.getAdapterInfo();
    }

    @Override
    public boolean shouldTrackImpressionAutomatically() {
        // Returning false declines automatic impression tracking for this banner.
        return false;
    }
}
