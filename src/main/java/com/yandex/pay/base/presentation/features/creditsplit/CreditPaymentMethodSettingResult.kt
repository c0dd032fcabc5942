package com.yandex.pay.base.presentation.features.creditsplit

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import kotlinx.parcelize.Parcelize

/**
 * How the change of the credit split's card ended, as its bottom sheet hands it back.
 */
internal sealed interface CreditPaymentMethodSettingResult : BottomSheetResult {
    @Parcelize
    object Success : CreditPaymentMethodSettingResult

    @Parcelize
    object Error : CreditPaymentMethodSettingResult
}
