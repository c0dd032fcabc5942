/*
 * Bridges a checkout web page and the native payment flow. On creation it requests checkout
 * loading data, which is reduced into UI state, and it starts listening to auth events. Once the
 * screen supplies two message ports, initEventChannel emits a side effect with a serialized
 * nativeInitialized message and the pay API base URL, then subscribes the handler to the input
 * port. Incoming strings go through handleEvent, which decodes them into CheckoutEventDto and then
 * saves a payment result and finishes, starts auth, or opens an external link. Back presses are
 * forwarded to the page as a goBack message.
 */
package com.yandex.pay.presentation.features.checkoutwebview

import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.webkit.WebMessagePortCompat
import com.yandex.pay.Metadata
import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult
import com.yandex.pay.base.metrica.events.EventUnauthorizedOnboarding
import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase
import com.yandex.pay.checkout.domain.WebMessageHandler
import com.yandex.pay.checkout.models.CheckoutEventDto
import com.yandex.pay.checkout.models.CheckoutLoadingData
import com.yandex.pay.checkout.models.ConnectionMessageDto
import com.yandex.pay.checkout.models.Message
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.decodeFromJson
import com.yandex.pay.core.network.serializer.encodeToJson
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class CheckoutWebViewViewModel
// Its generated factory is Java, which passes the value classes boxed.
@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed
@AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val payApiBaseUrl: PayApiBaseUrl,
    private val checkoutUrlGenerationUseCase: CheckoutUrlGenerationUseCase,
    private val webMessageHandler: WebMessageHandler,
    private val serializer: Serializer,
    private val paymentResultRepository: IPaymentResultRepository,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val metrica: Metrica,
    private val authFeature: AuthFeature,
    private val authSuccessLoginProcessor: AuthSuccessLoginProcessor
) : BaseViewModel<CheckoutWebViewUiState, CheckoutWebViewSideEffect>(
    initialState = CheckoutWebViewUiState.EMPTY,
    storeConfig = storeConfig,
    router = router
) {

    // Both run as intents at construction, so URL generation and auth listening start before any
    // message port exists; collectAuthEvents suspends in collect for as long as its intent stays
    // active.
    init {
        initViewModel()
        collectAuthEvents()
    }

    // The output port travels inside the side effect as errorChannelPort for the view to post
    // through, while the input port is handed to webMessageHandler here.
    fun initEventChannel(
        inputWebMessagePort: WebMessagePortCompat,
        outputWebMessagePort: WebMessagePortCompat
    ) = intent {
        val openEventChannelMessage = serializer.encodeToJson(Message.nativeInitialized)
        val keySecretChannelMessage: String = payApiBaseUrl.value

        sideEffect(
            CheckoutWebViewSideEffect.PostNativeInitialized(
                openEventChannelMessage = openEventChannelMessage,
                errorChannelPort = outputWebMessagePort,
                keySecretChannelMessage = keySecretChannelMessage
            )
        )
        webMessageHandler.subscribeMessage(inputWebMessagePort)
    }

    // A null message, an undecodable one (tryToParseEvent returns null) and Ready all end without
    // any effect.
    fun handleEvent(message: String?) = intent {
        val event = message ?: return@intent
        when (val payload = tryToParseEvent(event)) {
            is CheckoutEventDto.Ready -> Unit
            is CheckoutEventDto.Success -> handleSuccess(payload)
            is CheckoutEventDto.Error -> handleError(payload)
            is CheckoutEventDto.Abort -> handleAbort(payload)
            is CheckoutEventDto.UserChangeClicked -> handleUserChange()
            is CheckoutEventDto.OpenExternalLink -> router.navToFlow(
                featureClass = ExternalLinkFeature::class.java,
                args = mapOf(EXTERNAL_LINK_HANDLE_KEY to payload.url.toNavArg())
            )
            null -> Unit
        }
    }

    // The page receives goBack and decides what happens next; this method itself neither finishes
    // the payment nor navigates.
    override fun onBackPressed() {
        intent { webMessageHandler.postMessage(serializer.encodeToJson(Message.goBack)) }
    }

    // Releases the subscription made in initEventChannel.
    fun unsubscribeMessages() = intent {
        webMessageHandler.unsubscribeMessage()
    }

    // On failure the exception is reported and logged only, so the state stays EMPTY and nothing
    // is retried.
    private fun initViewModel() = intent {
        checkoutUrlGenerationUseCase.execute(Unit)
            .onSuccess { data: CheckoutLoadingData -> reducer { checkoutLoadedReducer(data) } }
            .onFailure {
                metrica.reportException(it, "Checkout webview viewModel init failed")
                Log.d(TAG, it.message.toString())
            }
    }

    @VisibleForTesting
    internal fun handleSuccess(event: CheckoutEventDto.Success) {
        // Metadata is optional: a Success event without metadata is saved with null metadata.
        val orderId = OrderId(event.orderId)
        val metadata = event.metadata?.let { Metadata(it) }
        paymentResultRepository.save(YPayResult.Success(orderId, metadata))
        finishPaymentHandler.finish()
    }

    @VisibleForTesting
    internal fun handleError(event: CheckoutEventDto.Error) {
        // The failure text merges both fields, for example reason R with null details becomes
        // "reason = R, details = empty".
        paymentResultRepository.save(
            YPayResult.Failure(
                "reason = ${event.reason}, details = ${event.details ?: "empty"}",
                null
            )
        )
        finishPaymentHandler.finish()
    }

    @VisibleForTesting
    internal fun handleAbort(event: CheckoutEventDto.Abort) {
        // Only a manual close finishes the flow; any other abort reason is ignored and the page
        // stays open.
        if (event.reason == CheckoutEventDto.Abort.Reason.MANUAL_CLOSE) {
            cancelPayment()
        }
    }

    @VisibleForTesting
    internal fun handleUserChange() {
        // The outcome comes back asynchronously through authEvents, handled in collectAuthEvents.
        authFeature.startAuth()
    }

    private fun cancelPayment() {
        finishPaymentHandler.finish()
    }

    // SavedToken leads to processSuccessAuth and AuthCancelled to a cancellation metric.
    private fun collectAuthEvents() = intent {
        authFeature.authEvents
            .collect { event ->
                when (event) {
                    is AuthFeatureEvent.SavedToken -> processSuccessAuth()
                    // Not handled here
                    is AuthFeatureEvent.ClearedToken -> Unit
                    // Not handled here
                    is AuthFeatureEvent.GotUid -> Unit
                    is AuthFeatureEvent.AuthCancelled -> metrica.send(EventUnauthorizedOnboarding.Cancelled)
                }
            }
    }

    @VisibleForTesting
    internal fun processSuccessAuth() {
        // The login processor runs before the success metric is sent.
        authSuccessLoginProcessor.onSuccessLogin()
        metrica.send(EventUnauthorizedOnboarding.Success)
    }

    @VisibleForTesting
    internal fun tryToParseEvent(message: String): CheckoutEventDto? {
        return try {
            // The decoded envelope is discarded and only its payload is kept; any exception during
            // decoding is logged and turned into null, which handleEvent ignores.
            serializer.decodeFromJson<ConnectionMessageDto<CheckoutEventDto>>(message).payload
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
            null
        }
    }

    @AssistedFactory
    fun interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CheckoutWebViewViewModel>

    private companion object {
        const val TAG = "WebViewViewModel"
        /**
         * Key under which the link URL is passed as a navigation argument to ExternalLinkFeature.
         */
        const val EXTERNAL_LINK_HANDLE_KEY = "url"
    }
}
