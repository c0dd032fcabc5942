package com.yandex.mobile.ads.mediation.base;

import com.google.android.gms.ads.AdRequest;

/**
 * Makes the errors that the AdMob adapters report to the host.
 */
public class MediationErrors {

    public AdRequestError createInternalError(String message) {
        return new AdRequestError(AdRequestError.INTERNAL_ERROR, message);
    }

    public AdRequestError createInvalidRequestError(String message) {
        return new AdRequestError(AdRequestError.INVALID_REQUEST, message);
    }

    /**
     * Maps an AdMob load error code to the host's error.
     */
    public AdRequestError createLoadError(int errorCode) {
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return createInvalidRequestError("Invalid request");
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return new AdRequestError(AdRequestError.NETWORK_ERROR, "Network error");
            case AdRequest.ERROR_CODE_NO_FILL:
                return new AdRequestError(AdRequestError.NO_FILL, "No fill");
            default:
                return createInternalError("Internal error " + errorCode);
        }
    }
}
