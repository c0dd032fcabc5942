/*
 * Load listeners are kept in a map keyed by placement id, and one relay is passed to every
 * UnityAds.load. The relay hands each answer to the waiting listener and removes it. A flag holds
 * back a second initialize while one is in flight. Example: load A before initialization starts
 * initialize; load B meanwhile only registers; on completion both A and B are loaded.
 */
package com.yandex.mobile.ads.mediation.base;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads Unity Ads placements for the adapters. Unity Ads is initialized once, with the first game id given;
 * loads asked for meanwhile wait for it. The answer of a load goes to the listener registered for its
 * placement, unless that has been unregistered.
 */
public class UnityAdsLoader {

    private static final UnityAdsLoader INSTANCE = new UnityAdsLoader();

    /**
     * Holds one listener per placement. A second load for the same placement replaces the first
     * listener, which then hears nothing.
     */
    private final Map<String, IUnityAdsLoadListener> listeners = new HashMap<>();
    /**
     * True from the call to initialize until its answer, so loads asked for meanwhile only
     * register.
     */
    private boolean initializing;

    /**
     * Removes the placement's listener before calling it, so each registration hears at most one
     * answer and an unregistered one hears none.
     */
    private final IUnityAdsLoadListener relay = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            IUnityAdsLoadListener listener = listeners.remove(placementId);
            if (listener != null) listener.onUnityAdsAdLoaded(placementId);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            IUnityAdsLoadListener listener = listeners.remove(placementId);
            if (listener != null) listener.onUnityAdsFailedToLoad(placementId, error, message);
        }
    };

    /**
     * The app's one loader.
     */
    public static UnityAdsLoader getInstance(UnityAdsErrors errors) {
        return INSTANCE;
    }

    public void load(Activity activity, String gameId, String placementId, UnityAdsRequestParams requestParams,
                     IUnityAdsLoadListener listener) {
        // Registered before any branch, so the initialization callbacks below find this placement
        // as well.
        listeners.put(placementId, listener);
        if (UnityAds.isInitialized()) {
            UnityAds.load(placementId, relay);
        } else if (!initializing) {
            initializing = true;
            UnityAds.initialize(activity.getApplicationContext(), gameId, requestParams.isTestMode(),
                    new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            initializing = false;
                            // Loads every placement registered while waiting, each answered
                            // through the relay.
                            for (String placement : listeners.keySet().toArray(new String[0])) {
                                UnityAds.load(placement, relay);
                            }
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error,
                                                           String message) {
                            // Cleared so that the next load, finding the SDK still uninitialized,
                            // calls initialize again.
                            initializing = false;
                            // Iterates a copy of the keys because the relay removes each entry as
                            // it reports, which would break iteration over the live key set.
                            for (String placement : listeners.keySet().toArray(new String[0])) {
                                relay.onUnityAdsFailedToLoad(placement,
                                        UnityAds.UnityAdsLoadError.INITIALIZE_FAILED, message);
                            }
                        }
                    });
        }
    }

    /**
     * Unregisters the listener of a placement, so that it hears no more.
     */
    public void unregister(String placementId, IUnityAdsLoadListener listener) {
        // Two-argument remove drops the entry only if it still maps to this listener, so a newer
        // listener of the same placement stays registered.
        listeners.remove(placementId, listener);
    }
}
