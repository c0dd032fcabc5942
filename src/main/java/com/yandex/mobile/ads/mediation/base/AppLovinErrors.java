/*
 * Turns AppLovin outcomes into host AdRequestError values, each with a category and a message. The
 * static helpers cover bad parameters and free-text internal failures.
 */
package com.yandex.mobile.ads.mediation.base;

import com.applovin.sdk.AppLovinErrorCodes;

/**
 * Makes the errors that the AppLovin adapters report to the host.
 */
public class AppLovinErrors {

    public static AdRequestError createInvalidRequestError() {
        return new AdRequestError(AdRequestError.INVALID_REQUEST, "Invalid ad request parameters");
    }

    public static AdRequestError createInternalError(String message) {
        return new AdRequestError(AdRequestError.INTERNAL_ERROR, message);
    }

    /**
     * Maps an AppLovin load error code to the host's error.
     */
    public AdRequestError createLoadError(int errorCode) {
        switch (errorCode) {
            case AppLovinErrorCodes.NO_FILL:
                return new AdRequestError(AdRequestError.NO_FILL, "No fill");
            // A timeout is grouped with no network, so both become a network error whose message
            // carries the code.
            case AppLovinErrorCodes.NO_NETWORK:
            case AppLovinErrorCodes.FETCH_AD_TIMEOUT:
                return new AdRequestError(AdRequestError.NETWORK_ERROR, "Network error " + errorCode);
            // Zone and token problems become INVALID_REQUEST.
            case AppLovinErrorCodes.INVALID_ZONE:
            case AppLovinErrorCodes.INVALID_AD_TOKEN:
                return new AdRequestError(AdRequestError.INVALID_REQUEST, "Invalid request " + errorCode);
            // Any other code falls back to an internal error whose message keeps the raw code.
            default:
                return createInternalError("AppLovin error " + errorCode);
        }
    }
}
