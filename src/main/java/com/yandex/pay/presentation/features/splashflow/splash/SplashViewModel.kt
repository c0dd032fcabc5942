/*
 * Loads the data the payment sheet needs behind a splash screen, then chooses which flow to open
 * first. preloadRequiredData checks for a user token and starts sign-in when there is none. It
 * then loads the default payment method, user details and billing contacts in parallel; payment
 * details wait for the default method, and split info waits for the payment details.
 * navigateToNextFlow maps the resulting PreloadingResult to the payment screen, card binding, the
 * split error screen, the backend error screen or authorization. Most preload helpers take the
 * first useful value of a repository or use-case flow.
 */
package com.yandex.pay.presentation.features.splashflow.splash

import androidx.navigation.NavOptions

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.base.core.repositories.user.UserDetailsState
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.splash.BaseSplashViewModel
import com.yandex.pay.base.presentation.navigation.api.CardBindingReturnFeature
import com.yandex.pay.base.presentation.navigation.api.ErrorFeature
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.api.model.AuthFeatureEndEvent
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import com.yandex.pay.feature.bank.sdk.api.BankSdkFeature
import com.yandex.pay.feature.bank.sdk.api.models.split.SplitInfo
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.features.splashflow.splash.model.PreloadingResult
import com.yandex.pay.presentation.navigation.api.AuthorizationFeature
import com.yandex.pay.presentation.navigation.api.PaymentFeature
import com.yandex.pay.presentation.navigation.screen.SplashScreen

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.math.BigDecimal

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Created through the assisted Factory below; storeConfig and router are handed to
 * BaseSplashViewModel rather than kept here.
 */
internal class SplashViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    featuresFactoriesHolder: FeaturesFactoriesHolder,
    private val getCardsUseCase: GetCardsUseCase,
    private val getSbpTokensUseCase: GetSbpTokensUseCase,
    private val defaultUserPaymentMethodRepository: DefaultUserPaymentMethodRepository,
    private val userDetailsRepository: UserDetailsRepository,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase,
    private val authFacade: IAuthFacade,
    private val authFeature: AuthFeature,
    private val finishPaymentHandler: FinishPaymentHandler,
) : BaseSplashViewModel<PreloadingResult>(storeConfig, router) {

    /**
     * Null when no factory is registered for BankSdkFeature or the created object is not a
     * BankSdkFeature; split info then stays null and the preload still succeeds.
     */
    private val bankSdkFeature: BankSdkFeature? =
        featuresFactoriesHolder
            .features[BankSdkFeature::class.java]
            ?.create() as? BankSdkFeature

    /**
     * coroutineScope does not return until every child it started has finished, so an early Error
     * return still waits for the user-details and billing-contact loads.
     */
    override suspend fun preloadRequiredData(): PreloadingResult = coroutineScope {
        // No load starts until the token question is settled, and a failed or abandoned sign-in
        // ends the preload with NeedAuthorize.
        if (!isUserAuthorized()) {
            val success = authorize()

            if (!success) return@coroutineScope PreloadingResult.NeedAuthorize
        }

        val defaultCardStateTask = async {
            getDefaultCardState()
        }

        val loadUserDetailsTask = async {
            preloadUserDetails()
        }

        val preloadBillingContactsTask = async {
            preloadBillingContacts()
        }

        // Only Data lets the preload continue; Error, or null when the flow ends before any
        // non-initial state, gives Error.
        when (defaultCardStateTask.await()) {
            is DefaultPaymentMethodRepositoryState.Data -> Unit
            else -> return@coroutineScope PreloadingResult.Error
        }

        // Awaiting the already completed default-state task just returns the same value, so
        // payment details are fetched for the method checked above and run strictly after it.
        val paymentDetailsTask = async {
            preloadPaymentDetails(defaultCardState = defaultCardStateTask.await())
        }

        val paymentDetails = paymentDetailsTask.await()

        // Started only after payment details arrive because it needs the cart total; it runs while
        // user details are awaited.
        val bankSdkSplitPlansTask = async {
            preloadBankSdkSplitInfo(paymentDetailsResponse = paymentDetails)
        }

        // A null result, meaning the flow ended before leaving Initial, also counts as failure
        // here.
        if (loadUserDetailsTask.await() !is UserDetailsState.Data) {
            return@coroutineScope PreloadingResult.Error
        }

        // Awaited so these loads have finished before Success is returned.
        preloadBillingContactsTask.await()
        bankSdkSplitPlansTask.await()

        // Success can still carry a PaymentDetailsResponse.Error; processSuccessPreload sends that
        // case to the backend error screen.
        return@coroutineScope PreloadingResult.Success(paymentDetails)
    }

    override suspend fun navigateToNextFlow(data: PreloadingResult) {
        when (data) {
            is PreloadingResult.Success -> {
                processSuccessPreload(data)
            }
            is PreloadingResult.Error -> {
                navigateToServerError()
            }
            is PreloadingResult.NeedAuthorize -> {
                navigateToLogin()
            }
        }
    }

    private suspend fun processSuccessPreload(successResult: PreloadingResult.Success) {
        val paymentDetailsResponse = successResult.paymentDetailsResponse

        when (paymentDetailsResponse) {
            is PaymentDetailsResponse.Success -> {
                navigateToMainPaymentFlow(paymentFlows = paymentDetailsResponse.paymentDetails.paymentFlowsDetails)
            }
            is PaymentDetailsResponse.Error -> {
                navigateToServerError()
            }
        }
    }

    /**
     * Suspends until the token flow leaves Initial; if the flow completes first, firstOrNull
     * yields null, which counts as not authorized.
     */
    private suspend fun isUserAuthorized(): Boolean {
        val tokenState = authFacade.tokenState
        val lastTokenState = tokenState
            .filter { it !is TokenState.Initial }
            .firstOrNull()

        return when (lastTokenState) {
            is TokenState.Authorized -> true
            is TokenState.Empty, is TokenState.Initial, null -> false
        }
    }

    private suspend fun authorize(): Boolean {
        // The sign-in screen opens; its first end event tells the result, and only SavedToken is a
        // success.
        authFeature.startAuth()
        // If the flow completes without any end event, event is null and authorization fails.
        val event = authFeature
            .authEvents
            .firstOrNull { it is AuthFeatureEndEvent }

        return event is AuthFeatureEvent.SavedToken
    }

    /**
     * Available opens the payment screen at once without loading cards; Disabled runs the card and
     * SBP checks; NoPhone and NoScoring run them only when card payment is allowed, otherwise the
     * split error screen opens.
     */
    private suspend fun navigateToMainPaymentFlow(paymentFlows: PaymentFlowDetails) {
        when (val split = paymentFlows.split) {
            is PaymentFlowDetails.Split.Available -> navigateToPaymentScreen()
            is PaymentFlowDetails.Split.Disabled -> {
                processFullPaymentScreens(isSbpEnabled = paymentFlows.sbp)
            }
            PaymentFlowDetails.Split.NoPhone, PaymentFlowDetails.Split.NoScoring -> {
                if (paymentFlows.card) {
                    processFullPaymentScreens(isSbpEnabled = paymentFlows.sbp)
                } else {
                    navigateToSplitErrorScreen()
                }
            }
        }
    }

    /**
     * Null lists count as empty. Example: SBP off and no cards leads to the no-cards case; SBP on
     * with no cards but one token opens the payment screen. Tokens are loaded only when SBP is
     * enabled.
     */
    private suspend fun processFullPaymentScreens(isSbpEnabled: Boolean) {
        val cards = preloadCards()
        if (!isSbpEnabled) {
            when {
                cards.isNullOrEmpty() -> processNoCardsCase()
                else -> navigateToPaymentScreen()
            }
        } else {
            val sbpTokens = preloadSbpTokens()
            when {
                cards.isNullOrEmpty() && sbpTokens.isNullOrEmpty() -> processNoCardsCase()
                else -> navigateToPaymentScreen()
            }
        }
    }

    /**
     * Replaces the splash graph with the payment flow as the new root, using the fade options.
     */
    private fun navigateToPaymentScreen() {
        router.newRootChainFlow(
            cls = PaymentFeature::class.java,
            options = buildNavOptions(),
        )
    }

    // We close bolt here
    override fun onBackPressed() {
        finishPaymentHandler.finish()
    }

    /**
     * Passes no nav options, so the default transition is used and no popUpTo is set from here.
     */
    private fun navigateToSplitErrorScreen() {
        router.newRootChainFlow(cls = ErrorFeature::class.java)
    }



    // There is different backend error screen than all others
    private fun navigateToServerError() {
        // Stays inside the splash graph with a leftward slide; the inclusive popUpTo removes the
        // splash graph from the back stack.
        router.navToLocal(
            route = SplashScreen.BackendError.screenKey,
            options = NavOptions
                .Builder()
                .setEnterAnim(com.yandex.pay.core.design.R.animator.ypay_slide_in_to_left)
                .setExitAnim(com.yandex.pay.core.design.R.animator.ypay_slide_out_to_left)
                .setPopUpTo(com.yandex.pay.bolt.R.id.splash_graph, true)
                .build()
        )
    }

    private suspend fun navigateToLogin() {
        // Suspends until navigation is allowed; if the flow ends without emitting true,
        // firstOrNull returns null and navigation still goes ahead.
        isNavigationAllowed().firstOrNull { it }

        router.newRootChainFlow(
            cls = AuthorizationFeature::class.java,
            options = buildNavOptions(),
        )
    }

    /**
     * The cart total arrives as a decimal string, so "1250.50" becomes a loan of 1250.50; a
     * non-numeric string makes the BigDecimal constructor throw, which fails the whole preload
     * scope.
     */
    private suspend fun preloadBankSdkSplitInfo(paymentDetailsResponse: PaymentDetailsResponse): SplitInfo? {
        return when (paymentDetailsResponse) {
            is PaymentDetailsResponse.Success -> {
                val cartTotal = BigDecimal(paymentDetailsResponse.paymentDetails.cartDetails.cart.total)
                bankSdkFeature?.getSplitInfo(loan = cartTotal)
            }
            is PaymentDetailsResponse.Error -> null
        }
    }

    /**
     * Returns the first non-null card list; null only when the flow completes without one.
     */
    private suspend fun preloadCards(): List<UserCard>? {
        return getCardsUseCase
            .execute()
            .filterNotNull()
            .firstOrNull()
    }

    private suspend fun preloadSbpTokens(): Set<UserSbpToken>? {
        return getSbpTokensUseCase
            .execute()
            .filterNotNull()
            .firstOrNull()
    }

    /**
     * Skips Initial and returns the first real state, which may be Data or a failure state.
     */
    internal suspend fun preloadUserDetails(): UserDetailsState? {
        return userDetailsRepository
            .stateFlow
            .filter { it !is UserDetailsState.Initial }
            .firstOrNull()
    }

    internal suspend fun preloadBillingContacts(): Map<ContactId, BillingContact>? {
        return getBillingContactsFlowUseCase
            .execute()
            .filterNotNull()
            .firstOrNull()
    }

    /**
     * Initial is compared by equality, so any other state, Data or Error, is returned as soon as
     * it appears.
     */
    internal suspend fun getDefaultCardState(): DefaultPaymentMethodRepositoryState? {
        return defaultUserPaymentMethodRepository
            .stateFlow
            .filter { it != DefaultPaymentMethodRepositoryState.Initial }
            .firstOrNull()
    }

    internal suspend fun preloadPaymentDetails(
        defaultCardState: DefaultPaymentMethodRepositoryState?,
    ): PaymentDetailsResponse {
        // Initial, Error or null state gives a null method, so details are requested with no
        // default method.
        val paymentMethod = getDataFromDefaultPaymentMethodState(defaultCardState = defaultCardState)
        return getPaymentDetailsUseCase.execute(paymentMethod)
    }

    /**
     * Only the Data case yields a method; every other case maps to null.
     */
    private fun getDataFromDefaultPaymentMethodState(
        defaultCardState: DefaultPaymentMethodRepositoryState?,
    ): UserPaymentMethod? {
        return when (defaultCardState) {
            is DefaultPaymentMethodRepositoryState.Data -> defaultCardState.paymentMethod
            DefaultPaymentMethodRepositoryState.Initial,
            DefaultPaymentMethodRepositoryState.Error,
            -> null
            null -> null
        }
    }

    /**
     * Reads the default state and payment details again instead of reusing the preloaded ones. On
     * success it opens card binding with a serialized summary; on error it falls back to the
     * payment screen.
     */
    private suspend fun processNoCardsCase() {
        val defaultCardState = getDefaultCardState()
        val paymentDetails = preloadPaymentDetails(defaultCardState = defaultCardState)

        when (paymentDetails) {
            is PaymentDetailsResponse.Success -> {
                router.newRootChainFlow(
                    cls = CardBindingReturnFeature::class.java,
                    args = mapOf(
                        FIRST_ADD_CARD_ARGS_KEY to createSerializedSummaryState(paymentDetails.paymentDetails),
                    ),
                    options = buildNavOptions(),
                )
            }
            is PaymentDetailsResponse.Error -> {
                navigateToPaymentScreen()
            }
        }
    }

    private fun createSerializedSummaryState(paymentDetails: PaymentDetails): String {
        // Uses the default Json configuration, so the receiving screen must decode SummaryState
        // with compatible settings.
        return Json.encodeToString(createSummaryState(paymentDetails))
    }

    /**
     * Builds the order summary shown on the card screens from the merchant name and the cart.
     */
    private fun createSummaryState(paymentDetails: PaymentDetails): SummaryState {
        val cartDetails = paymentDetails.cartDetails

        val merchantName = paymentDetails.merchantData.name.value
        val totalPrice = cartDetails.cart.total
        val currencyCode = cartDetails.currencyCode
        // The total is only enabled for display when the total string is not empty.
        val showTotal = cartDetails.cart.total.isNotEmpty()
        // Quantities that do not parse count as one item each; for example "2", "x" and "3" give 2
        // + 1 + 3 = 6.
        val itemsCount = cartDetails.cart.items.sumOf { it.quantity.count.toIntOrNull() ?: 1 }

        return SummaryState(
            merchantName = merchantName,
            orderSum = totalPrice,
            currencyCode = currencyCode,
            isEnabled = showTotal,
            countItems = itemsCount,
        )
    }

    /**
     * Fades the next flow in and, by popping the splash graph inclusively, keeps back from
     * returning to the splash screen.
     */
    private fun buildNavOptions() = NavOptions
        .Builder()
        .setEnterAnim(com.yandex.pay.core.design.R.anim.ypay_fade_in)
        .setExitAnim(com.yandex.pay.core.design.R.anim.ypay_fade_out)
        .setPopUpTo(com.yandex.pay.bolt.R.id.splash_graph, true)
        .build()

    /**
     * Takes no runtime arguments; all dependencies come from the injection graph.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<SplashViewModel>

    private companion object {
        // The card input screens read the summary under this argument.
        const val FIRST_ADD_CARD_ARGS_KEY = "summary"
    }
}
