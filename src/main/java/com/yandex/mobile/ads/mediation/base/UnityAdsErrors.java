package com.yandex.mobile.ads.mediation.base;

import com.unity3d.ads.UnityAds;

/**
 * Makes the errors that the Unity Ads adapters report to the host.
 */
public class UnityAdsErrors {

    public static AdRequestError createInvalidRequestError() {
        return new AdRequestError(AdRequestError.INVALID_REQUEST, "Invalid ad request parameters");
    }

    public static AdRequestError createInternalError(String message) {
        return new AdRequestError(AdRequestError.INTERNAL_ERROR, message);
    }

    /**
     * Maps a Unity Ads load error to the host's error.
     */
    public static AdRequestError createLoadError(UnityAds.UnityAdsLoadError error, String message) {
        return error == UnityAds.UnityAdsLoadError.NO_FILL
                ? new AdRequestError(AdRequestError.NO_FILL, message) : createInternalError(message);
    }
}
