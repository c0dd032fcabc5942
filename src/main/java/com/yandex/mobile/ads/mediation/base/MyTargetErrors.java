package com.yandex.mobile.ads.mediation.base;

/**
 * Makes the errors that the myTarget adapters report to the host.
 */
public class MyTargetErrors {

    public static AdRequestError createInvalidRequestError(String message) {
        return new AdRequestError(AdRequestError.INVALID_REQUEST, message);
    }

    public static AdRequestError createInternalError(String message) {
        return new AdRequestError(AdRequestError.INTERNAL_ERROR, message);
    }

    /**
     * The error for myTarget's answer that it has no ad, with its reason.
     */
    public AdRequestError createNoFillError(String reason) {
        return new AdRequestError(AdRequestError.NO_FILL, reason);
    }
}
