package com.yandex.mobile.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.UnityAdsErrors;
import com.yandex.mobile.ads.mediation.base.UnityAdsShower;
import com.yandex.mobile.ads.mediation.base.UnityAdsIds;
import com.yandex.mobile.ads.mediation.base.UnityAdsRequestParams;

import java.lang.ref.WeakReference;
import java.util.Map;

public class UnityAdsInterstitialAdapter extends MediatedInterstitialAdapter {

    private final UnityAdsErrors c;
    private final com.yandex.mobile.ads.mediation.base.UnityAdsLoader a;
    private final com.yandex.mobile.ads.mediation.base.UnityAdsInfoProvider b;

    /**
     * The activity is held weakly so the adapter does not keep it alive.
     */
    private WeakReference<Activity> d;
    private UnityAdsShower f;
    private String e;

    private UnityAdsInterstitialLoadListener h;
    private UnityAdsInterstitialShowListener g;

    UnityAdsInterstitialAdapter() {
        c = new UnityAdsErrors();
        a = com.yandex.mobile.ads.mediation.base.UnityAdsLoader.instance(c);
        b = new com.yandex.mobile.ads.mediation.base.UnityAdsInfoProvider();
    }

    @Override
    public boolean isLoaded() {
        // Readiness is asked of UnityAds by placement id, and it is false until a placement has
        // been accepted.
        return e != null && UnityAds.isReady(e);
    }

    @Override
    public void loadInterstitial(Context context,
                                 MediatedInterstitialAdapterListener adapterListener,
                                 Map<String, Object> params,
                                 Map<String, String> extraParams) {
        try {

            UnityAdsRequestParams requestParams = new UnityAdsRequestParams(params, extraParams);
            UnityAdsIds ids = requestParams.ids();
            String gameId = ids.gameId();
            String placementId = ids.placementId();
            // A game id, a placement id and an Activity context are all required, because loading
            // and showing both need the activity.
            if (TextUtils.isEmpty(gameId)
                    || TextUtils.isEmpty(placementId)
                    || !(context instanceof Activity)) {
                adapterListener.onInterstitialFailedToLoad(UnityAdsErrors.invalidRequestError());
                return;
            }

            // The placement is stored before loading starts so onInvalidate can unregister h even
            // if loading fails later.
            this.e = placementId;
            this.d = new WeakReference<>((Activity) context);

            // g serves showing through f, while h is the listener passed to the load call.
            g = new UnityAdsInterstitialShowListener(adapterListener);
            f = new UnityAdsShower(placementId, g);

            h = new UnityAdsInterstitialLoadListener(adapterListener);
            a.load((Activity) context, gameId, placementId, requestParams, h);

        } catch (Exception e) {
            adapterListener.onInterstitialFailedToLoad(UnityAdsErrors.internalError(e.getMessage()));
        }
    }

    @Override
    void onInvalidate() {
        // Nothing was registered unless a load passed validation, so there is nothing to undo
        // otherwise.
        if (e != null) {
            a.unregister(e, h);
            h = null;
            g = null;
        }
    }

    @Override
    public void showInterstitial() {
        // If the activity has been collected or no load succeeded, showing is skipped.
        Activity activity = d != null ? d.get() : null;
        if (activity != null && f != null) {
            f.show(activity);
        }
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return com.yandex.mobile.ads.mediation.base.UnityAdsInfoProvider.adapterInfo();
    }
}
