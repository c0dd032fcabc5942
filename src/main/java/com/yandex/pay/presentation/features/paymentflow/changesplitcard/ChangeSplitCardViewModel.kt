/*
 * Drives a bottom sheet that lets the user make their default card the credit (split) payment
 * method, and shows that card's bank logo. On creation the store starts in Content with no logo,
 * then a coroutine intent loads the default card and fills in its logo. When setting starts, the
 * state switches to Loading3ds, the card is matched against the bank SDK's available credit
 * methods, and the outcome is sent as a side effect: error, success, or polling. Metrica events
 * record the start, the success and each failure.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import androidx.lifecycle.ViewModel
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.data.metrica.creditpayment.ChangeCreditPaymentMethodEvent
import com.yandex.pay.data.metrica.creditpayment.ChangeCreditPaymentMethodEvent.ChangeCreditPaymentMethodError
import com.yandex.pay.feature.bank.sdk.api.BankSdkFeature
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.CreditPaymentMethod
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.CreditPaymentMethodType
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.setdefault.PaymentMethodSettingStatus
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.ChangeSplitCardSideEffect
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.ChangeSplitCardState
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.metrica.ChangeSplitCardEvent
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class ChangeSplitCardViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    featuresFactoriesHolder: FeaturesFactoriesHolder,
    private val router: BottomSheetRouter,
    private val getDefaultCardUseCase: GetCurrentDefaultCardUseCase,
    private val metrica: Metrica,
) : ViewModel(), StoreHost<ChangeSplitCardState, ChangeSplitCardSideEffect> {

    /**
     * Declared before init so the store exists when getBankLogo runs its intent; moving init above
     * this line would run it against an uninitialised store.
     */
    override val store: Store<ChangeSplitCardState, ChangeSplitCardSideEffect> =
        store(ChangeSplitCardState.Content(null), storeConfig)

    override fun onBackPressed() {
        router.goBack()
    }

    /**
     * Null when the feature is not registered or create returns another type; then the method list
     * below is empty and setting always ends in the error side effect.
     */
    private val bankSdkFeature: BankSdkFeature? =
        featuresFactoriesHolder.features[BankSdkFeature::class.java]?.create() as? BankSdkFeature

    init {
        getBankLogo()
    }

    fun closeBottomSheet() {
        router.closeBottomSheet()
    }

    /**
     * Reads the default card again rather than reusing the one loaded for the logo, so it acts on
     * the current default.
     */
    fun onStartSettingDefaultCreditPaymentMethod() {
        intent {
            metrica.send(ChangeCreditPaymentMethodEvent.ChangeCreditPaymentMethodStart)
            reducer {
                ChangeSplitCardState.Loading3ds
            }

            val card: UserCard? = getDefaultCardUseCase.execute(Unit)

            val availableCreditPaymentMethods = bankSdkFeature?.getAvailableCreditPaymentMethods().orEmpty()
            val method = availableCreditPaymentMethods.getCreditPaymentMethod(card)

            // The failure cause, null card or no match, was already reported inside
            // getCreditPaymentMethod; this adds the generic null-method error.
            if (method == null) {
                reportNullMethodError()
                sideEffect(ChangeSplitCardSideEffect.ErrorCreditPaymentMethodSetting)
                return@intent
            }

            val state = bankSdkFeature?.setDefaultCreditPaymentMethod(method)
            // Any status other than FINISHED, or a null result, is treated as pending and handed
            // to the screen to poll with the method and payment id.
            if (state?.status == PaymentMethodSettingStatus.FINISHED) {
                metrica.send(ChangeCreditPaymentMethodEvent.ChangeCreditPaymentMethodSuccess)
                sideEffect(ChangeSplitCardSideEffect.SuccessCreditPaymentMethodSetting)
            } else {
                val paymentId = state?.paymentId.orEmpty()
                sideEffect(ChangeSplitCardSideEffect.StartPolling(method, paymentId))
            }
        }
    }

    private fun getBankLogo() {
        intent {
            val card: UserCard? = getDefaultCardUseCase.execute(Unit)
            reducer {
                ChangeSplitCardState.Content(card?.bankLogo)
            }
        }
    }

    /**
     * Returns the first entry, in list order, that matches the card. For example, with [WALLET,
     * card X] and a Plus user whose card is X, WALLET is returned; without Plus, card X is.
     */
    private fun List<CreditPaymentMethod>.getCreditPaymentMethod(
        userCard: UserCard?,
    ): CreditPaymentMethod? {
        if (userCard == null) {
            metrica.reportBankSdkError(ChangeSplitCardEvent.NullUserCard)
            return null
        }

        val isPlus = userCard.yaBankData.isPlus
        for (paymentMethod in this) {
            // The non-null check stops a card and a method that both lack a trust id from
            // matching.
            if (paymentMethod.trustId == userCard.trustCardId && paymentMethod.trustId != null) {
                return paymentMethod
            }
            if (isPlus && paymentMethod.paymentMethodType == CreditPaymentMethodType.WALLET) {
                return paymentMethod
            }
        }
        metrica.reportBankSdkError(ChangeSplitCardEvent.UnavailableSplitCard)
        return null
    }

    /**
     * The same error is sent twice, once as an event and once as a bank SDK error report.
     */
    private fun reportNullMethodError() {
        metrica.send(
            ChangeCreditPaymentMethodError(
                type = ChangeCreditPaymentMethodError.ErrorType.NULL_CREDIT_PAYMENT_METHOD
            )
        )
        metrica.reportBankSdkError(
            ChangeCreditPaymentMethodError(
                type = ChangeCreditPaymentMethodError.ErrorType.NULL_CREDIT_PAYMENT_METHOD
            )
        )
    }

    /**
     * Dagger creates the view model through this factory, which takes no runtime arguments.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<ChangeSplitCardViewModel>
}
