package com.yandex.pay.domain.usecases.paymentdetails

import com.yandex.pay.MerchantData
import com.yandex.pay.OrderId
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cashback.CashbackRequestParams
import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.repositories.order.IRenderDetailsRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The payment details of the activity's cart: the cart as the backend priced it (render), the
 * contact fields that it asks for, the cashback for its total and the methods that may pay it.
 * The required fields, the cashback and the priced cart are kept in their repositories for the
 * other screens. A cart that cannot be rendered is an Error; a cashback that cannot be had is none.
 */
internal class GetPaymentDetailsCartFlowUseCase @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val paymentSheetRepository: IPaymentSheetRepository,
    private val requiredFieldsRepository: RequiredFieldsRepository,
    private val cashbackRepository: CashbackRepository,
    private val renderDetailsRepository: IRenderDetailsRepository,
    private val requestBoltCashbackUseCase: RequestBoltCashbackUseCase,
    private val merchantData: MerchantData,
    private val cartInfoRepository: CartInfoRepository,
    private val metrica: Metrica,
) : GetPaymentDetailsUseCase {

    override suspend fun execute(paymentMethod: UserPaymentMethod?): PaymentDetailsResponse =
        withContext(coroutineDispatchers.io) {
            runCatching {
                val paymentSheet = paymentSheetRepository.getPaymentSheet()
                val renderDetails = checkNotNull(renderDetailsRepository.getRenderDetails()) { "The cart was not rendered" }
                requiredFieldsRepository.reduce { renderDetails.requiredFields }

                val cashback = requestBoltCashbackUseCase.execute(
                    CashbackRequestParams(merchantData, renderDetails.currencyCode, renderDetails.cart.total),
                ).getOrNull()
                cashbackRepository.reduce { cashback }

                val cartDetails = CartDetails(renderDetails.cart, renderDetails.currencyCode)
                cartInfoRepository.reduce { cartDetails }

                PaymentDetails(
                    orderId = paymentSheet.orderId ?: OrderId(""),
                    cartDetails = cartDetails,
                    defaultPaymentMethod = paymentMethod,
                    cashback = cashback,
                    merchantData = merchantData,
                    paymentFlowsDetails = PaymentFlowDetails(
                        // Split plans are not offered for a cart.
                        split = PaymentFlowDetails.Split.Disabled,
                        card = PaymentMethodType.CARD in renderDetails.paymentMethods,
                        sbp = PaymentMethodType.SBP in renderDetails.paymentMethods,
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
}
