/*
 * Decides whether the user must pick a different card for split payment. It compares the current
 * default card with the credit payment method cached by the bank SDK feature.
 */
package com.yandex.pay.domain.usecases.creditpayment

import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.feature.bank.sdk.api.BankSdkFeature
import javax.inject.Inject

internal class IsChangeSplitCardNeededUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val featuresFactoriesHolder: FeaturesFactoriesHolder,
    private val getCurrentDefaultCardUseCase: GetCurrentDefaultCardUseCase,
) : UseCase<Unit, Boolean>(
    coroutineDispatchers.default,
) {

    @SuppressWarnings("ReturnCount")
    override suspend fun run(params: Unit): Boolean {
        // With no default card, a change is needed.
        val currentCard = getCurrentDefaultCardUseCase.execute(Unit) ?: return true
        val bankSdkFeature = featuresFactoriesHolder.features[BankSdkFeature::class.java]?.create()

        // When the feature is absent, is not a BankSdkFeature, or has no cached credit method, the
        // result falls through to true.
        return (bankSdkFeature as? BankSdkFeature)?.cachedSplitInfo?.currentCreditPaymentMethod?.let { creditPaymentMethod ->
            if (creditPaymentMethod.trustId == null && currentCard.yaBankData.isPlus) return@let false

            val splitTrustCardId = creditPaymentMethod.trustId
            // Example: split trust id "a" with card trust id "a" gives false, while different ids,
            // or a null split id on a non-Plus card, give true.
            splitTrustCardId != currentCard.trustCardId || splitTrustCardId == null
        } ?: true
    }
}
