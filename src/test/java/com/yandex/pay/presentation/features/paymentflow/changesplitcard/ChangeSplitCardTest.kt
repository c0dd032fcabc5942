/*
 * Checks the change-split-card view model and its graph against recording collaborators: a Metrica
 * subclass that logs event names and error codes, a BottomSheetRouter that logs closes and local
 * navigation, and a BankSdkFeature. That feature's set-default answer is read from the mutable
 * initial field, and its polling flow is the shared statuses flow. The first test runs the view
 * model's start until its first side effect for three default cards, one after another, and
 * compares the logs that build up across them, in order. The second test starts polls on the
 * graph, pushes statuses into them and compares what reached the router.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard

import android.os.Bundle
import androidx.navigation.NavOptions
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.YaBankData
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.presentation.features.creditsplit.CreditPaymentMethodSettingResult
import com.yandex.pay.bolt.R
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.feature.bank.sdk.api.BankSdkFeature
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.CreditPaymentMethod
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.CreditPaymentMethodType
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.setdefault.InitialPaymentMethodSettingState
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.setdefault.PaymentMethodSettingState
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.setdefault.PaymentMethodSettingStatus
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.ChangeSplitCardSideEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Changing the credit split's card: the bank's method for the default card is set, polled, and its 3DS page opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangeSplitCardTest {

    /**
     * Only mainImmediate is replaced, by Dispatchers.Unconfined, so work sent to it runs at once
     * in the calling thread instead of waiting for the main looper, which these tests only run by
     * hand through ShadowLooper; the other dispatchers stay the defaults.
     */
    private val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
        override val mainImmediate = Dispatchers.Unconfined
    }
    /**
     * Event names in the order send receives them; the first test compares this whole list, so any
     * extra or missing event fails it.
     */
    private val sent = mutableListOf<String>()
    /**
     * For each reported error, the exception message up to its first colon, the whole message when
     * it has no colon, and null when there is no message; a message such as
     * "unavailable_split_card: details" is kept as "unavailable_split_card".
     */
    private val errors = mutableListOf<String?>()
    private val metrica = object : Metrica() {
        override fun send(event: Event) {
            sent += event.name
        }

        override fun sendError(rtmError: RtmError) {
            errors += rtmError.exception.message?.substringBefore(":")
        }
    }
    /**
     * One log of mixed entries in call order: "close" for a plain close, the BottomSheetResult for
     * a close with a result, and, for local navigation, a pair of the destination id and the
     * arguments' url3ds string (null when there are no arguments or no such key).
     */
    private val routed = mutableListOf<Any>()
    private val router = object : BottomSheetRouter {
        // Router calls that the tests do not check return Unit and record nothing.
        override fun openBottomSheetWith(graphId: Int, args: Map<String, NavigationArg<*>>) = Unit
        override fun closeBottomSheet() {
            routed += "close"
        }

        override fun closeBottomSheetWithResult(result: BottomSheetResult) {
            routed += result
        }

        override fun navToLocal(destinationKey: Int, arguments: Bundle?, options: NavOptions?) {
            routed += destinationKey to arguments?.getString("url3ds")
        }

        override fun goBack() = Unit
        override fun restartFlow(cls: Class<out com.yandex.pay.core.navigation.FeaturesGraph>) = Unit
        override fun navToFlow(featureClass: Class<out com.yandex.pay.core.navigation.FeaturesGraph>, args: Map<String, NavigationArg<*>>, navOptions: NavOptions?) = Unit
    }

    /**
     * The AFT method "pm-1" with trust id "trust-1"; the tests expect a default card with trust id
     * "trust-1" to resolve to it, and expect StartPolling to carry it.
     */
    private val card = CreditPaymentMethod(CreditPaymentMethodType.AFT, "pm-1", "trust-1")
    /**
     * No replay and no buffer: an emit with no collector is dropped, and with a collector it
     * suspends until the value is handed over, so the statuses pushed in the second test reach the
     * running poll one by one, in order.
     */
    private val statuses = MutableSharedFlow<PaymentMethodSettingState>()
    /**
     * Read on each setDefaultCreditPaymentMethod call, so reassigning it changes the answer for
     * every view model started afterwards; its payment id is the one StartPolling carries.
     */
    private var initial = InitialPaymentMethodSettingState(PaymentMethodSettingStatus.FINISHED, "pay-1")

    /** The bank SDK's feature as the bank's SDK would hand it in: only what these screens call answers. */
    private val bank = object : BankSdkFeature {
        // Members these tests never reach throw "unused" through error(), so an unexpected call
        // fails the test with that message.
        override val bankSdkStateFlow get() = error("unused")
        override val bankSdkEventFlow get() = error("unused")
        override val splitUpgradeStatusFlow get() = error("unused")
        override val cachedSplitInfo get() = error("unused")
        override val isAvailable = true
        override fun createBankSdkComponent() = error("unused")
        // Both arguments are ignored: every poll, including the two in the second test, collects
        // the same statuses flow.
        override fun pollDefaultCreditPaymentMethodSetting(creditPaymentMethod: CreditPaymentMethod, paymentId: String): Flow<PaymentMethodSettingState> = statuses
        override suspend fun init() = Unit
        override suspend fun updatePaymentMethods() = error("unused")
        // Two methods: the WALLET one first, with no trust id, then card, which alone has the
        // trust id "trust-1".
        override suspend fun getAvailableCreditPaymentMethods() = listOf(CreditPaymentMethod(CreditPaymentMethodType.WALLET, "pm-0", null), card)
        override fun getCreditPlanInMonths(paymentId: String) = error("unused")
        override suspend fun startUserUpgrade(fragmentActivity: androidx.fragment.app.FragmentActivity, container: android.view.ViewGroup) = Unit
        override suspend fun startPlusCardTopUp(
            fragmentActivity: androidx.fragment.app.FragmentActivity,
            container: android.view.ViewGroup,
            bankSdkTopUpSum: com.yandex.pay.feature.bank.sdk.api.models.BankSdkTopUpSum,
        ) = Unit
        override suspend fun openPlusCard(fragmentActivity: androidx.fragment.app.FragmentActivity, container: android.view.ViewGroup) = Unit
        override suspend fun setDefaultCreditPaymentMethod(creditPaymentMethod: CreditPaymentMethod) = initial
        override suspend fun setCreditPaymentParams(
            creditLengthInMonth: Int,
            creditPaymentData: com.yandex.pay.feature.bank.sdk.api.models.payment.CreditPaymentData,
        ) = Unit
        override suspend fun getSplitInfo(loan: java.math.BigDecimal) = error("unused")
    }
    /**
     * The feature registry hands out the bank object for BankSdkFeature; the view model and the
     * graph both get it from here.
     */
    private val features = FeaturesFactoriesHolder(mapOf(BankSdkFeature::class.java to FeatureFactory { bank }))

    /**
     * Each call builds a fresh default-method repository that holds one VISA user card ending
     * "1111" with the given trust id, read through GetCurrentDefaultCardUseCase, so each view
     * model sees only its own default card.
     */
    private fun viewModel(trustId: String?): ChangeSplitCardViewModel {
        val defaults = DefaultUserPaymentMethodRepository()
        defaults.reduce {
            DefaultPaymentMethodRepositoryState.Data(
                UserCard(CardId("c"), trustId, "1111", CardNetwork.VISA, "", null, true, YaBankData(isPlus = false, isSberbank = false))
            )
        }
        return ChangeSplitCardViewModel(
            DefaultStoreConfig(DefaultCoroutineScopes(dispatchers), dispatchers), features, router,
            GetCurrentDefaultCardUseCase(dispatchers, GetDefaultPaymentMethodUseCase(dispatchers, defaults)), metrica,
        )
    }

    /**
     * Starts setting the default method, then waits for the first side effect that the store
     * delivers; if none comes within 5 000 ms, withTimeout throws and the test fails.
     */
    private fun ChangeSplitCardViewModel.start(): ChangeSplitCardSideEffect = runBlocking {
        onStartSettingDefaultCreditPaymentMethod()
        withTimeout(5_000) { store.sideEffect.first() }
    }

    @Test
    fun theDefaultCardsMethodIsSetAndPolledWhenTheBankHasNotFinished() {
        // initial starts as FINISHED, which the view model answers with the success effect; sent
        // gains a start event and a success event.
        assertEquals(ChangeSplitCardSideEffect.SuccessCreditPaymentMethodSetting, viewModel("trust-1").start())
        // Now PENDING with "pay-2": the next view model asks to poll card under that payment id
        // and logs only a start event, as the list compared below shows.
        initial = InitialPaymentMethodSettingState(PaymentMethodSettingStatus.PENDING, "pay-2")
        val pending = viewModel("trust-1")
        assertEquals(ChangeSplitCardSideEffect.StartPolling(card, "pay-2"), pending.start())
        assertEquals(listOf("change_credit_payment_method_start", "change_credit_payment_method_success", "change_credit_payment_method_start"), sent)

        // A card that the bank does not know is refused and reported.
        assertEquals(ChangeSplitCardSideEffect.ErrorCreditPaymentMethodSetting, viewModel("other").start())
        // Only the "other" run reported errors: first the card whose trust id matches no method,
        // then the failed change itself.
        assertEquals(listOf("unavailable_split_card", "change_credit_payment_method_error"), errors)
    }

    @Test
    fun pollingOpensTheBanks3dsPageThenClosesTheSheetWithTheOutcome() = runBlocking {
        // The graph is built straight from the feature registry, router and metrica, without the
        // view model.
        val graph = ChangeSplitCardViewModelGraph(features, router, metrica)
        graph.pollSettingDefaultCreditPaymentMethod(card, "pay-1")
        // Runs posted main-thread work so the poll is collecting before the first emit, since
        // statuses drops any value that no one collects.
        ShadowLooper.idleMainLooper()
        statuses.emit(PaymentMethodSettingState(PaymentMethodSettingStatus.PENDING))
        statuses.emit(PaymentMethodSettingState(PaymentMethodSettingStatus.REQUIRED_3DS, "https://bank/3ds"))
        statuses.emit(PaymentMethodSettingState(PaymentMethodSettingStatus.REQUIRED_3DS, "https://bank/other"))
        statuses.emit(PaymentMethodSettingState(PaymentMethodSettingStatus.FINISHED))
        ShadowLooper.idleMainLooper()
        // Traced: PENDING routes nothing, the first REQUIRED_3DS navigates to the bind-card 3DS
        // screen with its URL, the second REQUIRED_3DS adds nothing, and FINISHED closes the sheet
        // with Success.
        assertEquals(
            listOf<Any>(R.id.ypay_action_global_ypay_bindcard3dsfragment to "https://bank/3ds", CreditPaymentMethodSettingResult.Success),
            routed,
        )

        // A 3DS status without a page and a failure both close the sheet with an error.
        routed.clear()
        // A second poll on the same graph, with routed emptied, so only this run's entries are
        // compared: a 3DS status with an empty URL and a failure each close with Error.
        graph.pollSettingDefaultCreditPaymentMethod(card, "pay-1")
        ShadowLooper.idleMainLooper()
        statuses.emit(PaymentMethodSettingState(PaymentMethodSettingStatus.REQUIRED_3DS, ""))
        statuses.emit(PaymentMethodSettingState(PaymentMethodSettingStatus.FAILED))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any>(CreditPaymentMethodSettingResult.Error, CreditPaymentMethodSettingResult.Error), routed)
    }
}
