/*
 * Builds the payment details for an order reached through a payment URL and stores parts of them
 * in shared repositories. execute() moves to the IO dispatcher and reads the order. It then writes
 * the required fields, the cashback and the cart to their repositories, and finally assembles
 * PaymentDetails, asking split() for the split option. Any exception in these steps is sent to
 * metrica and returned as an Error rather than thrown to the caller.
 */
package com.yandex.pay.domain.usecases.paymentdetails

import com.yandex.pay.MerchantData
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cashback.CashbackRequestParams
import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.models.split.SplitPlansRequestParams
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.repositories.merchant.ISplitMerchantDataRepository
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.remoteconfig.RemoteConfig
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The payment details of the order behind the activity's payment URL: its priced cart, the
 * cashback for its total, and the methods that may pay it. The merchant asks for no contact
 * fields here. Split is offered to a known user of a merchant that has a split account, with the
 * plans that the backend gives for the total (none given: no scoring); cards always, SBP where the
 * remote config lets the user's tokens in. An order that cannot be had is an Error; a cashback
 * that cannot be had is none.
 */
internal class GetPaymentDetailsUrlFlowUseCase @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    featuresFactoriesHolder: FeaturesFactoriesHolder,
    private val requiredFieldsRepository: RequiredFieldsRepository,
    private val cashbackRepository: CashbackRepository,
    private val orderByUrlDetailsRepository: IOrderByUrlDetailsRepository,
    private val requestBoltCashbackUseCase: RequestBoltCashbackUseCase,
    private val splitMerchantDataRepository: ISplitMerchantDataRepository,
    private val merchantData: MerchantData,
    private val cartInfoRepository: CartInfoRepository,
    private val metrica: Metrica,
    private val getSplitPlansUseCase: GetSplitPlansUseCase,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val remoteConfig: RemoteConfig,
) : GetPaymentDetailsUseCase {

    /**
     * The selected method is only passed through as the default payment method; null means none is
     * selected.
     */
    override suspend fun execute(paymentMethod: UserPaymentMethod?): PaymentDetailsResponse =
        withContext(coroutineDispatchers.io) {
            runCatching {
                // A missing order makes checkNotNull throw an IllegalStateException with this
                // message, which the fold below reports and turns into an Error; nothing has been
                // written to the repositories at that point.
                val order = checkNotNull(orderByUrlDetailsRepository.getOrderByUrlDetails()) { "No order for the payment URL" }
                // The repository gets an empty set rather than being left alone, so whatever it
                // held before is replaced.
                requiredFieldsRepository.reduce { RequiredFields(emptySet()) }

                val cashback = requestBoltCashbackUseCase.execute(
                    CashbackRequestParams(merchantData, order.currencyCode, order.cart.total),
                ).getOrNull()
                // A null cashback is passed to the repository as well, not skipped.
                cashbackRepository.reduce { cashback }

                val cartDetails = CartDetails(order.cart, order.currencyCode)
                // The same CartDetails object goes to the cart repository and into the returned
                // details.
                cartInfoRepository.reduce { cartDetails }

                // card is true for every URL order and sbp follows the remote config flag; split()
                // runs inside runCatching, so an exception from it makes the whole response an
                // Error.
                PaymentDetails(
                    orderId = order.orderId,
                    cartDetails = cartDetails,
                    defaultPaymentMethod = paymentMethod,
                    cashback = cashback,
                    merchantData = merchantData,
                    paymentFlowsDetails = PaymentFlowDetails(
                        split = split(cartDetails),
                        card = true,
                        sbp = remoteConfig.isUserSbpTokensEnabled,
                    ),
                )
            }.fold(
                onSuccess = { PaymentDetailsResponse.Success(it) },
                onFailure = {
                    metrica.sendError(RtmError(it))
                    PaymentDetailsResponse.Error(it)
                },
            )
        }

    /**
     * Disabled without a user or without split merchant data; otherwise NoScoring or Available,
     * decided by the plans that the backend returns.
     */
    private suspend fun split(cartDetails: CartDetails): PaymentFlowDetails.Split {
        // first() takes the first value of the user details flow and suspends until one arrives;
        // || stops early, so merchant data is not read when there is no user.
        if (getUserDetailsUseCase.execute().first() == null || splitMerchantDataRepository.getSplitMerchantData() == null) {
            return PaymentFlowDetails.Split.Disabled
        }
        // The plans are asked for by merchant, cart total and currency; a failed request becomes
        // null through getOrNull and is treated below like an empty list.
        val plans = getSplitPlansUseCase.execute(
            SplitPlansRequestParams(merchantData, cartDetails.cart.total, cartDetails.currencyCode),
        ).getOrNull()
        // Example: a null result or zero plans gives NoScoring; a result with two plans gives
        // Available carrying both.
        return if (plans == null || plans.plans.isEmpty()) {
            PaymentFlowDetails.Split.NoScoring
        } else {
            PaymentFlowDetails.Split.Available(plans)
        }
    }
}
