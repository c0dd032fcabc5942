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

    private final AppLovinErrors a;
    private final AppLovinSdkProvider b;
    private final AppLovinSettings c;
    private final AppLovinInfoProvider d;
    private final AppLovinTokenLoader e;

    private String g;
    
    private AppLovinInterstitialAdDialog f;

    private AppLovinAd h;

    AppLovinInterstitialAdapter() {
        a = new AppLovinErrors();
        b = new AppLovinSdkProvider();
        c = new AppLovinSettings();
        d = new AppLovinInfoProvider();
        // AppLovinTokenLoader shares the same AppLovinSdkProvider instance as b.
        e = new AppLovinTokenLoader(b);
    }

    @Override
    void loadInterstitial(Context context,
                          MediatedInterstitialAdapterListener adapterListener,
                          Map<String, Object> params,
                          Map<String, String> extraParams) {
        try {

            AppLovinRequestParams requestParams = new AppLovinRequestParams(params, extraParams);

            AppLovinSettings.apply(context, requestParams);

            AppLovinZone appLovinZone = requestParams.zone();
            // Without a zone the load fails before any SDK object is created.
            if (appLovinZone == null) {
                adapterListener.onInterstitialFailedToLoad(AppLovinErrors.invalidRequestError());
                return;
            }

            AppLovinSdk sdk = AppLovinSdkProvider.sdk(context, appLovinZone.sdkKey());
            AppLovinInterstitialAdListener listener = new AppLovinInterstitialAdListener(a, adapterListener, this);

            // The zone id is kept because isLoaded requires it and zone loading uses it.
            g = appLovinZone.zoneId();

            f = AppLovinInterstitialAd.create(sdk, context);
            // One AppLovinInterstitialAdListener instance receives click, display, load and video events.
            f.setAdClickListener(listener);
            f.setAdDisplayListener(listener);
            f.setAdLoadListener(listener);
            f.setAdVideoPlaybackListener(listener);

            AppLovinAdService adService = sdk.getAdService();
            String token = requestParams.bidToken();
            // An ad token takes precedence over the zone id.
            if (token != null) {
                adService.loadNextAdForAdToken(token, listener);
            } else {
                adService.loadNextAdForZoneId(g, listener);
            }

        } catch (Exception e) {
            adapterListener.onInterstitialFailedToLoad(AppLovinErrors.internalError(e.getMessage()));
        }
    }

    @Override
    public void onAppLovinAdLoaded(AppLovinAd ad) {
        // The stored ad is what showInterstitial renders.
        h = ad;
    }

    @Override
    boolean isLoaded() {
        // This is true only when the zone id, the dialog and the loaded ad are all present. After
        // onInvalidate it is false because f and h are cleared.
        return g != null && f != null && h != null;
    }

    @Override
    void showInterstitial() {
        // Calling show before an ad has arrived does nothing.
        if (f != null && h != null) {
            f.showAndRender(h);
        }
    }

    @Override
    void onInvalidate() {
        if (f != null) {
            // All four listeners are detached so no callback reaches a discarded adapter. g is
            // left as is.
            f.setAdClickListener(null);
            f.setAdDisplayListener(null);
            f.setAdLoadListener(null);
            f.setAdVideoPlaybackListener(null);
            f = null;
        }
        h = null;
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return AppLovinInfoProvider.adapterInfo();
    }

    @Override
    public void loadBidderToken(Context context,
                                Map<String, String> extraParams,
                                MediatedBidderTokenLoadListener listener) {
        e.loadBidderToken(context, extraParams, listener);
    }
}
