package com.yandex.pay.base.core.usecases.publicdata

import com.yandex.pay.base.api.MerchantData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The merchant's public data, which anyone may see, signed in or not. */
internal class PublicDataInteractor @Inject constructor(
    private val merchantData: MerchantData,
    private val getPublicDataUseCase: GetPublicDataUseCase,
) {
    /** The names of the merchant's payment methods ("CARD", "SPLIT"); a failed request ends the flow with its error. */
    fun getAvailablePaymentMethods(): Flow<List<String>> = flow {
        emit(getPublicDataUseCase.execute(merchantData).getOrThrow())
    }
}
