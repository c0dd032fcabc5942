/*
 * Loads and shows Unity Ads interstitials for the mediation layer. loadInterstitial checks the
 * game id, the placement id and that the context is an Activity. It then stores the placement,
 * keeps the Activity weakly and prepares a UnityAdsShower with a show listener. Last, it asks the
 * UnityAdsLoader to load, using a separate load listener. isLoaded asks UnityAds.isReady for the
 * stored placement, and showInterstitial hands the Activity, if it still exists, to the shower.
 * onInvalidate unregisters the load listener from the loader.
 */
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

    private final UnityAdsErrors errorMapper;
    private final com.yandex.mobile.ads.mediation.base.UnityAdsLoader unityAdsLoader;
    private final com.yandex.mobile.ads.mediation.base.UnityAdsInfoProvider adapterInfoProvider;

    /**
     * Held weakly so the adapter does not keep the Activity alive; once it is collected,
     * showInterstitial skips showing.
     */
    private WeakReference<Activity> activityRef;
    private UnityAdsShower adShower;
    private String placementId;

    private UnityAdsInterstitialLoadListener loadListener;
    private UnityAdsInterstitialShowListener showListener;

    UnityAdsInterstitialAdapter() {
        errorMapper = new UnityAdsErrors();
        // Obtained from UnityAdsLoader.getInstance with this adapter's errorMapper rather than
        // constructed here.
        unityAdsLoader = com.yandex.mobile.ads.mediation.base.UnityAdsLoader.getInstance(errorMapper);
        adapterInfoProvider = new com.yandex.mobile.ads.mediation.base.UnityAdsInfoProvider();
    }

    @Override
    public boolean isLoaded() {
        // False until a load passes validation, because placementId is only set then.
        return placementId != null && UnityAds.isReady(placementId);
    }

    @Override
    public void loadInterstitial(Context context,
                                 MediatedInterstitialAdapterListener adapterListener,
                                 Map<String, Object> params,
                                 Map<String, String> extraParams) {
        try {

            UnityAdsRequestParams requestParams = new UnityAdsRequestParams(params, extraParams);
            UnityAdsIds ids = requestParams.getIds();
            String gameId = ids.getGameId();
            // This local shadows the field, which is assigned only after validation succeeds.
            String placementId = ids.getPlacementId();
            // An Activity is required because both the loader and the shower are given one.
            if (TextUtils.isEmpty(gameId)
                    || TextUtils.isEmpty(placementId)
                    || !(context instanceof Activity)) {
                adapterListener.onInterstitialFailedToLoad(UnityAdsErrors.createInvalidRequestError());
                return;
            }

            // The placement is stored before loading starts so onInvalidate can unregister loadListener even
            // if loading fails later.
            this.placementId = placementId;
            this.activityRef = new WeakReference<>((Activity) context);

            // showListener serves showing through adShower, while loadListener is the listener passed to the
            // load call.
            showListener = new UnityAdsInterstitialShowListener(adapterListener);
            adShower = new UnityAdsShower(placementId, showListener);

            loadListener = new UnityAdsInterstitialLoadListener(adapterListener);
            unityAdsLoader.load((Activity) context, gameId, placementId, requestParams, loadListener);

        } catch (Exception e) {
            // Any exception, including a failure while reading ids, is reported as an internal
            // error with its message.
            adapterListener.onInterstitialFailedToLoad(UnityAdsErrors.createInternalError(e.getMessage()));
        }
    }

    @Override
    void onInvalidate() {
        // A null placement means no load got past validation, so nothing was registered with the
        // loader.
        if (placementId != null) {
            unityAdsLoader.unregister(placementId, loadListener);
            loadListener = null;
            showListener = null;
        }
    }

    @Override
    public void showInterstitial() {
        // Resolves the weakly held Activity; it is null if none was stored or it has been
        // collected.
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null && adShower != null) {
            adShower.show(activity);
        }
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return com.yandex.mobile.ads.mediation.base.UnityAdsInfoProvider.getAdapterInfo();
    }
}
