/*
 * Drives the flow for changing the split card. It asks the bank SDK to poll the result of setting
 * a default credit payment method, then turns each status change into metrica events and
 * bottom-sheet navigation. pollSettingDefaultCreditPaymentMethod runs one polling coroutine in
 * viewModelScope and replaces any earlier one. Each status goes to process3ds, processFinished or
 * processFailed. Each of these either closes the sheet with a result or opens the local 3DS
 * screen. reportError sends every error twice: once as an ordinary event and once through
 * reportBankSdkError.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yandex.pay.base.presentation.features.creditsplit.CreditPaymentMethodSettingResult
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.data.metrica.creditpayment.ChangeCreditPaymentMethodEvent
import com.yandex.pay.feature.bank.sdk.api.BankSdkFeature
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.CreditPaymentMethod
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.setdefault.PaymentMethodSettingStatus
import com.yandex.pay.presentation.navigation.screen.ChangeSplitCardScreen

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class ChangeSplitCardViewModelGraph @AssistedInject constructor(
    featuresFactoriesHolder: FeaturesFactoriesHolder,
    private val router: BottomSheetRouter,
    private val metrica: Metrica,
) : ViewModel() {

    /**
     * Keeps only the latest polling job, so a new call can cancel the previous poll.
     * viewModelScope also cancels it when the ViewModel is cleared.
     */
    private var settingDefaultCreditPaymentMethodJob: Job? = null

    /**
     * This is null if no BankSdkFeature factory is registered or the created object is not a
     * BankSdkFeature. In that case the launched coroutine finishes at once and does nothing.
     */
    private val bankSdkFeature = featuresFactoriesHolder.features[BankSdkFeature::class.java]?.create() as? BankSdkFeature

    fun pollSettingDefaultCreditPaymentMethod(
        creditPaymentMethod: CreditPaymentMethod,
        paymentId: String,
    ) {

        // Cancel before launching so that two polls for different methods or payments never run at
        // the same time.
        settingDefaultCreditPaymentMethodJob?.cancel()
        settingDefaultCreditPaymentMethodJob = viewModelScope.launch {
            // distinctUntilChanged compares only status. A second REQUIRED_3DS emission carrying a
            // different url3ds is therefore dropped, and the 3DS screen opens only once.
            bankSdkFeature?.pollDefaultCreditPaymentMethodSetting(
                creditPaymentMethod = creditPaymentMethod,
                paymentId = paymentId,
            )?.distinctUntilChanged(
                areEquivalent = { old, new ->
                    old.status == new.status
                },
            )?.collect { result ->
                when(result.status) {
                    PaymentMethodSettingStatus.REQUIRED_3DS -> {

                        process3ds(result.url3ds)
                    }

                    PaymentMethodSettingStatus.FINISHED -> {

                        processFinished()
                    }

                    PaymentMethodSettingStatus.FAILED -> {

                        processFailed()
                    }
                    else -> Unit // just continue polling
                }
            }
        }
    }

    internal fun processFailed() {

        reportError(ChangeCreditPaymentMethodEvent.ChangeCreditPaymentMethodError.ErrorType.UNKNOWN)
        router.closeBottomSheetWithResult(CreditPaymentMethodSettingResult.Error)
    }

    internal fun processFinished() {

        metrica.send(ChangeCreditPaymentMethodEvent.ChangeCreditPaymentMethodSuccess)
        router.closeBottomSheetWithResult(CreditPaymentMethodSettingResult.Success)
    }

    internal fun process3ds(url3ds: String?) {

        metrica.send(ChangeCreditPaymentMethodEvent.ChangeCreditPaymentMethod3ds(url3ds))
        // A null url and an empty string both count as failure. Note that the 3DS event above has
        // already been sent, even for a null url.
        if (url3ds.isNullOrEmpty()) {

            reportError(ChangeCreditPaymentMethodEvent.ChangeCreditPaymentMethodError.ErrorType.EMPTY_OR_NULL_3DS_URL)
            router.closeBottomSheetWithResult(CreditPaymentMethodSettingResult.Error)
        } else {

            // The url goes into the bundle under URL_3DS_KEY, so the 3DS screen has to read that
            // same key.
            router.navToLocal(
                destinationKey = ChangeSplitCardScreen.BindCard3DSScreen.screenKey,
                arguments = bundleOf(URL_3DS_KEY to url3ds),
            )
        }
    }

    /**
     * Builds two separate error instances of the same type. One goes to the plain event channel
     * and the other to the bank SDK error channel.
     */
    private fun reportError(errorType: ChangeCreditPaymentMethodEvent.ChangeCreditPaymentMethodError.ErrorType) {

        metrica.send(
            ChangeCreditPaymentMethodEvent.ChangeCreditPaymentMethodError(
                type = errorType,
            )
        )

        metrica.reportBankSdkError(ChangeCreditPaymentMethodEvent
            .ChangeCreditPaymentMethodError(errorType))
    }

    /**
     * Dagger assisted factory that takes no runtime arguments. All constructor parameters are
     * injected.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<ChangeSplitCardViewModelGraph>

    private companion object {
        @Deprecated("is not provided in arguments for now, change navigation")
        const val URL_3DS_KEY = "url3ds"
    }
}
