/*
 * Builds the split credit payment data passed to the bank SDK feature for a chosen user card, on
 * the default dispatcher. It first loads payment details and returns null unless the response is a
 * success. It then fills the purchase amount and currency from the cart, the order id from the
 * details, the split merchant id from its repository, and the card's trust id.
 */
package com.yandex.pay.domain.usecases.creditpayment

import com.yandex.pay.base.converters.toBankSdkFeatureCurrencyCode
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase
import com.yandex.pay.feature.bank.sdk.api.models.payment.CreditPaymentData
import com.yandex.pay.feature.bank.sdk.api.models.payment.PurchaseSum
import com.yandex.pay.feature.bank.sdk.api.models.payment.SplitMerchantId
import com.yandex.pay.feature.bank.sdk.api.models.payment.TrustCardId
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject

internal class GetCreditDataUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val splitMerchantDataRepository: SplitMerchantDataRepository,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
) : UseCase<UserCard?, CreditPaymentData?>(coroutineDispatchers.default) {

    override suspend fun run(params: UserCard?): CreditPaymentData? {
        // Any non-success response ends the run with null, so partial credit data is never built.
        val paymentDetails = getPaymentDetailsUseCase.execute(params)
            .takeIf { paymentDetailsResponse -> paymentDetailsResponse is PaymentDetailsResponse.Success }
            ?.let { success -> (success as PaymentDetailsResponse.Success).paymentDetails }
            ?: return null

        return CreditPaymentData(
            purchaseTimestamp = Calendar.getInstance().time,
            purchaseSum = PurchaseSum(
                amount = BigDecimal(paymentDetails.cartDetails.cart.total),
                currency = paymentDetails.cartDetails.currencyCode.toBankSdkFeatureCurrencyCode(),
            ),
            trustCardId = TrustCardId(
                value = params?.trustCardId ?: "",
            ),
            splitMerchantId = SplitMerchantId(splitMerchantDataRepository.getSplitMerchantData()?.id ?: ""),
            externalId = paymentDetails.cartDetails.cart.externalId ?: "",
            splitId = null,
            orderId = paymentDetails.orderId.value,
        )
    }
}
