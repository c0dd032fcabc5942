/*
 * Loads and shows a Unity Ads rewarded placement for a mediation request. loadRewardedAd requires
 * a game id, a placement id and an Activity context, and reports an invalid request without them.
 * It then stores the placement, a weak reference to the activity, a load listener and a shower
 * bound to a show listener, and hands the load to UnityAdsLoader. isLoaded asks UnityAds whether
 * the stored placement is ready, and showRewardedAd shows it on the activity if that activity is
 * still reachable. onInvalidate unregisters the last load listener from the loader.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.UnityAdsErrors;
import com.yandex.mobile.ads.mediation.base.UnityAdsIds;
import com.yandex.mobile.ads.mediation.base.UnityAdsInfoProvider;
import com.yandex.mobile.ads.mediation.base.UnityAdsLoader;
import com.yandex.mobile.ads.mediation.base.UnityAdsRequestParams;
import com.yandex.mobile.ads.mediation.base.UnityAdsShower;

import java.lang.ref.WeakReference;
import java.util.Map;

public class UnityAdsRewardedAdapter extends MediatedRewardedAdapter {

    @NonNull
    private final UnityAdsErrors errorMapper = new UnityAdsErrors();

    /**
     * The loader is obtained through getInstance with this adapter's error mapper rather than
     * constructed per adapter.
     */
    @NonNull
    private final UnityAdsLoader unityAdsLoader = UnityAdsLoader.getInstance(errorMapper);

    @NonNull
    private final UnityAdsInfoProvider adapterInfoProvider = new UnityAdsInfoProvider();

    /**
     * This is set only after a request passes validation; isLoaded and onInvalidate both depend on
     * it being non-null.
     */
    @Nullable
    private String placementId;

    /**
     * Held weakly so the adapter does not keep the Activity reachable between load and show.
     */
    @Nullable
    private WeakReference<Activity> activityRef;

    @Nullable
    private UnityAdsShowListener showListener;

    @Nullable
    private UnityAdsLoadListener rewardedListener;

    @Nullable
    private UnityAdsShower adShower;

    UnityAdsRewardedAdapter() {}

    @Override
    public boolean isLoaded() {
        // Readiness is queried from the SDK on each call, so the result can change without any
        // callback to this adapter.
        return placementId != null && UnityAds.isReady(placementId);
    }

    @Override
    public void loadRewardedAd(
            @NonNull final Context context,
            @NonNull final MediatedRewardedAdapterListener listener,
            @NonNull final Map<String, Object> mediationData,
            @NonNull final Map<String, String> rewardedData
    ) {
        try {
            final UnityAdsRequestParams requestParams =
                    new UnityAdsRequestParams(mediationData, rewardedData);
            final UnityAdsIds ids = requestParams.getIds();
            final String gameId = ids.getGameId();
            final String placementId = ids.getPlacementId();
            // An Activity is required because both the loader and the shower take one; an
            // application context fails here as an invalid request.
            if (TextUtils.isEmpty(gameId) ||
                    TextUtils.isEmpty(placementId) ||
                    !(context instanceof Activity)
            ) {
                listener.onRewardedAdFailedToLoad(UnityAdsErrors.createInvalidRequestError());
                return;
            }
            // Fields are assigned only after validation, so a rejected request keeps the previous
            // load's placement and listeners.
            this.placementId = placementId;
            this.activityRef = new WeakReference<>((Activity)context);
            this.rewardedListener = new UnityAdsLoadListener(listener);
            showListener = new UnityAdsShowListener(listener);
            // The shower is bound to this placement and show listener, so a later show uses the
            // values from the most recent valid load.
            this.adShower = new UnityAdsShower(placementId, showListener);
            unityAdsLoader.load((Activity)context, gameId, placementId, requestParams, rewardedListener);
        } catch (Exception exception) {
            // getMessage may be null, in which case the internal error carries no text.
            listener.onRewardedAdFailedToLoad(UnityAdsErrors.createInternalError(exception.getMessage()));
        }
    }

    @Override
    void onInvalidate() {
        // When no valid load has run, there is nothing registered with the loader, and the method
        // does nothing.
        if (placementId != null) {
            // Passes the placement and the load listener from the last load to the loader.
            unityAdsLoader.unregister(placementId, rewardedListener);
            showListener = null;
            rewardedListener = null;
        }
    }

    @Override
    public void showRewardedAd() {
        Activity activity = null;
        // If the activity has been garbage-collected, or no load has stored one, the show call
        // below is skipped.
        if (activityRef != null) {
            activity = activityRef.get();
        }
        if (activity != null && adShower != null) {
            adShower.show(activity);
        }
    }

    @NonNull
    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.getAdapterInfo();
    }

}
