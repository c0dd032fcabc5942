/*
 * Drives the pay button's state store through the click flow. A click shows LOADING and waits up
 * to 10 seconds for contract parameters pushed by launch through a conflated channel. It then
 * checks and validates them and hands them to the bound launcher, returning to CONTENT after 800
 * ms. On timeout or invalid data it reports a failure to the launcher, shows ERROR for 3 seconds,
 * then restores CONTENT. loadPersonalizedData fills the personalization config and the list of
 * available methods, which the compliance check on click later reads.
 */
package com.yandex.pay.base.button

import android.util.Log

import com.yandex.pay.PaymentMethodType
import com.yandex.pay.YPayActionLauncher
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayResult
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.converters.toBasePaymentData
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase
import com.yandex.pay.base.core.usecases.publicdata.PublicDataInteractor
import com.yandex.pay.base.metrica.events.EventPayButton
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.utils.markNow
import com.yandex.pay.domain.usecases.PaymentDataValidator
import com.yandex.pay.wigets.button.YPayButtonSideEffect
import com.yandex.pay.wigets.button.YPayButtonState
import com.yandex.pay.wigets.button.models.ContentWidthLevel
import com.yandex.pay.wigets.button.properties.YPayButtonCashback
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

/**
 * Owns the store, the bound launcher and the parameter channel; every state change goes through
 * intent and reducer on buttonScope.
 */
internal class PayButtonStoreHostImpl @Inject constructor(
    private val buttonScope: CoroutineScope,
    storeConfig: StoreConfig,
    private val metrica: Metrica,
    private val buttonCashbackUseCase: ButtonCashbackUseCase,
    private val paymentDataValidator: PaymentDataValidator,
    private val authFacade: IAuthFacade,
    private val publicDataInteractor: PublicDataInteractor,
    private val merchantData: MerchantData,
) : PayButtonStoreHost {

    /**
     * Starts from YPayButtonState.defaultState and runs its intents in buttonScope.
     */
    override val store: Store<YPayButtonState, YPayButtonSideEffect> = store(
        initialState = YPayButtonState.defaultState,
        coroutineScope = buttonScope,
        storeConfig = storeConfig,
    )

    /**
     * Null until bindLauncher; every use goes through a safe call, so an unbound button drops
     * failure results and launchContract only logs.
     */
    private var payLauncher: YPayActionLauncher? = null

    /**
     * Set from outside and read only by the compliance check.
     */
    override var selectedPaymentMethods: List<PaymentMethodType> = emptyList()
    /**
     * Empty until loadPersonalizedData emits, so a click before then checks compliance against an
     * empty list and split counts as unavailable.
     */
    private var availablePaymentMethods: List<PaymentMethodType> = emptyList()

    /**
     * Conflated channel: only the latest contract parameters are kept.
     */
    private val parameterChannel = Channel<YPayContractParams>(Channel.CONFLATED)

    override fun launch(parameters: YPayContractParams) {
        // trySend on a conflated channel never suspends, and a newer value replaces an unread one.
        // Parameters sent before a click stay buffered and are taken at once, while each click
        // consumes one value.
        parameterChannel.trySend(parameters)
    }

    override fun onButtonClick() {
        metrica.send(EventPayButton.Click)

        // Marked before the intent, so both reported durations include the wait for parameters.
        val startProcessingTime = markNow()
        intent {
            reducer { state.copy(contentState = YPayButtonState.ContentState.LOADING) }
            // Processing started
            val params = waitContractParams()

            // Null means TIMEOUT (10_000 ms) passed without a launch call.
            if (params == null) {
                processTimeout()
                return@intent
            }

            metrica.send(
                EventPayButton.DataReceiving.DataReceived(
                    params.paymentData.toBasePaymentData(),
                    startProcessingTime.elapsedNow().inWholeMilliseconds,
                ),
            )
            // Only reports a metric on mismatch and never stops the flow.
            checkParametersCompliance(params)
            val isAuthorized = authFacade.isAuthorized
            // Unauthorized users skip validation and are treated as valid.
            val isValid = if (isAuthorized) paymentDataValidator.validate(params.paymentData) else true

            if (!isValid) {
                metrica.send(EventPayButton.DataReceiving.DataValidationError)
                payLauncher?.onResult(
                    YPayResult.Failure(MESSAGE_INVALID_DATA, null)
                )
                showButtonError()
                return@intent
            }
            metrica.send(PayEvent.ContractLaunchFromButton(startProcessingTime.elapsedNow().inWholeMilliseconds))
            launchContract(params)

            // Keeps the button in LOADING for 800 ms after the contract is launched, then switches
            // to CONTENT.
            delay(LOADING_DELAY)

            reduceUserInformationState()
        }
    }

    override fun onAttach(colorScheme: YPayButtonColorScheme, sizeRange: ContentWidthLevel, isDarkMode: Boolean) {
        metrica.send(EventPayButton.Shown(colorScheme.toMetrica(isDarkMode), sizeRange.toMetrica()))
    }

    override fun loadPersonalizedData() {
        intent {
            // combine emits only after both flows have emitted, then again on each new value from
            // either. catch reports the message, or an empty string if there is none, and ends
            // collection.
            combine(
                buttonCashbackUseCase.execute(),
                publicDataInteractor.getAvailablePaymentMethods(),
            ) { cashback, availableMethods -> cashback to availableMethods }
                .catch { error -> reportLogicError(error.message.orEmpty()) }
                .collect { (cashback, availableMethods) ->
                    availablePaymentMethods = availableMethods.map { it.toPaymentMethodType() }
                    reducer {
                        // A failed cashback result becomes null cashback, and split availability
                        // reads the list assigned just above.
                        this.prepareState(cashback.getOrNull()?.toYPayButtonCashBack(), isSplitAvailable())
                    }
                }
        }
    }

    override fun onPersonalizationFinished(
        colorScheme: YPayButtonColorScheme,
        sizeRange: ContentWidthLevel,
        state: YPayButtonState,
        isDarkMode: Boolean,
    ) {
        metrica.send(
            EventPayButton.PersonalizationFinished(
                colorScheme.toMetrica(isDarkMode),
                sizeRange.toMetrica(),
                state.contentState.toMetrica(),
                state.personalizationConfig.hasSplit,
                state.hasCashback(),
                state.personalizationConfig.cashback?.value,
            ),
        )
    }

    private fun StateContext<YPayButtonState>.prepareState(
        cashback: YPayButtonCashback?,
        hasSplit: Boolean,
    ): YPayButtonState = state.copy(personalizationConfig = YPayButtonPersonalization(cashback, hasSplit))

    /**
     * Puts the button back into its content state.
     */
    private fun reduceUserInformationState() {
        // Opens its own intent, so the switch to CONTENT is issued separately from the intent that
        // calls it.
        intent {
            reducer {
                state.copy(contentState = YPayButtonState.ContentState.CONTENT)
            }
        }
    }

    private fun checkParametersCompliance(params: YPayContractParams) {
        // The compliance metric carries the merchant id together with the selected methods, the
        // available methods and the payment data.
        if (!PaymentTypeValidator().validate(availablePaymentMethods, selectedPaymentMethods, params.paymentData)) {
            metrica.send(
                EventPayButton.DataReceiving.PaymentMethodsComplianceError(
                    merchantData.id.value,
                    selectedPaymentMethods.map { it.toMetrica() },
                    availablePaymentMethods.map { it.toMetrica() },
                    params.paymentData.toMetrica(),
                ),
            )
        }
    }

    private suspend fun IntentContext<YPayButtonState, YPayButtonSideEffect>.processTimeout() {
        // Sends the failure before showing the error state, so the merchant gets the result
        // without the 3-second wait.
        payLauncher?.onResult(
            YPayResult.Failure(MESSAGE_TIMEOUT_DATA, null),
        )
        metrica.send(EventPayButton.DataReceiving.DataValidationError)

        showButtonError()
    }

    private suspend fun IntentContext<YPayButtonState, YPayButtonSideEffect>.showButtonError() {
        reducer {
            state.copy(contentState = YPayButtonState.ContentState.ERROR)
        }

        // Holds ERROR for TIME_ERROR_STATE (3_000 ms) before restoring CONTENT.
        delay(TIME_ERROR_STATE)
        reduceUserInformationState()
    }

    private fun launchContract(parameters: YPayContractParams) {
        // The log fires when no launcher is bound.
        payLauncher?.launch(parameters) ?: Log.e(
            TAG_LAUNCHER,
            "Please, bind YPayButton with the payment session via paymentSession::bindTo function",
        )
    }

    /**
     * Suspends on receive; withTimeoutOrNull cancels the wait and yields null after TIMEOUT.
     */
    private suspend fun waitContractParams(): YPayContractParams? = withTimeoutOrNull(TIMEOUT) {
        parameterChannel.receive()
    }

    override fun bindLauncher(yPayLauncher: YPayActionLauncher) {
        payLauncher = yPayLauncher
    }

    override fun reportLogicError(message: String) {
        metrica.reportLogicError(message)
    }

    /**
     * Only the exact string SPLIT maps to SPLIT; any other value, known or unknown, becomes CARD.
     */
    private fun String.toPaymentMethodType(): PaymentMethodType = if (this == SPLIT) {
        PaymentMethodType.SPLIT
    } else {
        PaymentMethodType.CARD
    }

    /**
     * Reflects the latest emission from loadPersonalizedData.
     */
    private fun isSplitAvailable(): Boolean = PaymentMethodType.SPLIT in availablePaymentMethods

    private companion object {
        const val TAG_LAUNCHER = "YPayLauncher"
        /**
         * Delays and timeouts are in milliseconds.
         */
        const val LOADING_DELAY = 800L
        const val TIMEOUT = 10_000L
        const val TIME_ERROR_STATE = 3_000L
        const val MESSAGE_TIMEOUT_DATA = "Timeout. YPayContractParams was not provided"
        const val MESSAGE_INVALID_DATA = "Invalid payment data"
        const val TAG_STORE_HOST = "YPayButtonStoreHost"
        const val SPLIT = "SPLIT"
    }
}
