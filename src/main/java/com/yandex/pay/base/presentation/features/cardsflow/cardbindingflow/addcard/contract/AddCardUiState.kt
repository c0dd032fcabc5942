/*
 * The state shown by the add-card form, plus the blank state it starts from.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumberField
import com.yandex.pay.base.presentation.views.cardbinding.contract.Cvv
import com.yandex.pay.base.presentation.views.cardbinding.contract.CvvField
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateField
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.pay.core.strings.R

internal data class AddCardUiState(
    val step: AddCardStep,
    val buttonState: MainButtonState,
    val details: CardInputDetails,
    val userDetails: UserDetails,
    val cardInputOptionsState: CardInputOptionsState,
) {
    companion object {

        /**
         * Starts at the card-number step with every field blank, not being edited and marked Error
         * with its own message. No field counts as valid until the user enters input, and
         * validation replaces these statuses. The 0 and the CVV title string are passed by
         * position as CardInputDetails' fourth and fifth arguments. Phone input starts enabled,
         * email input disabled and the mobile-wallet checkbox disabled.
         */
        val empty: AddCardUiState = AddCardUiState(
            step = AddCardStep.CardNumber,
            buttonState = MainButtonState.Initial,
            details = CardInputDetails(
                cardNumberField = CardNumberField(
                    value = CardNumber(""),
                    isEditing = false,
                    validationStatus = ValidationStatus.Error(
                        errorMsgRes = R.string.ypay_addcard_input_number_wrong,
                    ),
                ),
                expiryDateField = ExpiryDateField(
                    value = ExpiryDate.Empty,
                    isEditing = false,
                    validationStatus = ValidationStatus.Error(
                        errorMsgRes = R.string.ypay_addcard_input_expirydate_wrong,
                    ),
                ),
                cvvField = CvvField(
                    value = Cvv(""),
                    isEditing = false,
                    validationStatus = ValidationStatus.Error(
                        errorMsgRes = R.string.ypay_addcard_input_cvv_wrong,
                    ),
                ),
                0,
                R.string.ypay_addcard_input_cvv_title,
            ),
            userDetails = UserDetails(
                isEmailEnabled = false,
                isPhoneEnabled = true,
            ),
            cardInputOptionsState = CardInputOptionsState(
                isMobileWalletCheckboxEnabled = false,
            )
        )
    }
}
