/*
 * Each factory method pairs a fixed host error category with a message. A non-Activity context or
 * bad parameters give invalid-request, failed initialization gives an internal error with default
 * or given text, and every load error gives no-fill.
 */
package com.yandex.mobile.ads.mediation.base

/**
 * Makes the errors that the Mintegral adapter reports to the host.
 */
class MintegralAdapterErrorFactory {

    fun createActivityRequiredError() =
        AdRequestError(AdRequestError.INVALID_REQUEST, "Mintegral needs an Activity as the context")

    fun createInvalidParametersError() =
        AdRequestError(AdRequestError.INVALID_REQUEST, "Invalid ad request parameters")

    fun createFailedToInitError(errorMessage: String = "Failed to initialize Mintegral SDK") =
        AdRequestError(AdRequestError.INTERNAL_ERROR, errorMessage)

    fun createLoadError(errorMessage: String) = AdRequestError(AdRequestError.NO_FILL, errorMessage)
}
