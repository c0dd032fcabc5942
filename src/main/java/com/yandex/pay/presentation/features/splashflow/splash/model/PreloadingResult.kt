/*
 * Outcome of preloading: payment details on success, a plain error, or a need to authorize first.
 */
package com.yandex.pay.presentation.features.splashflow.splash.model

import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse

internal sealed interface PreloadingResult {
    data class Success(val paymentDetailsResponse: PaymentDetailsResponse) : PreloadingResult
    object Error : PreloadingResult
    object NeedAuthorize : PreloadingResult
}
