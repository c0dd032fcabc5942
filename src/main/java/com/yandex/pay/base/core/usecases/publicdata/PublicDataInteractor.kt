package com.yandex.pay.base.core.usecases.publicdata

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.di.scopes.ButtonScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The merchant's public data for the pay button; a refused request fails the flow. */
@ButtonScope
internal class PublicDataInteractor @Inject constructor(
    private val merchantData: MerchantData,
    private val getPublicDataUseCase: GetPublicDataUseCase,
) {
    /** The names of the payment methods that the merchant offers. */
    fun getAvailablePaymentMethods(): Flow<List<String>> = flow {
        emit(getPublicDataUseCase.execute(merchantData).getOrThrow())
    }
}
