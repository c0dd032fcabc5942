/*
 * Accepts a selection of payment methods only when split is not requested in the cart flow and
 * every selected method is among the available ones.
 */
package com.yandex.pay.base.button

import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentMethodType

public class PaymentTypeValidator() {

    public fun validate(
        availablePaymentMethods: List<PaymentMethodType>,
        selectedPaymentMethods: List<PaymentMethodType>,
        paymentData: PaymentData,
    ): Boolean {
        val isSplitInCart = paymentData is PaymentData.CartFlowData &&
                selectedPaymentMethods.contains(PaymentMethodType.SPLIT)
        if (isSplitInCart) {
            return false
        }

        // Duplicates are ignored, and an empty selection passes.
        val missingPaymentMethods = selectedPaymentMethods.toSet() -
                availablePaymentMethods.toSet()
        return missingPaymentMethods.isEmpty()
    }
}
