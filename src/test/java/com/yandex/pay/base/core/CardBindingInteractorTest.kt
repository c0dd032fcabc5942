/*
 * Binds a new card through CardBindingInteractor against the local PaymentBackend, with one use
 * case for each step: encrypting the card data, creating the binding, verifying it, checking it
 * and syncing the card. AddCardUseCase then writes the synced card into the cards repository and
 * the default-method repository, which the tests read back. Each test collects the flow returned
 * by bindNewCard into a list. The first test answers the 3DS challenge through the 3DS view model
 * and StandInSession. The checks cover the state sequence, both repositories, the interactor's
 * last state and the session's recorded events or errors.
 */
package com.yandex.pay.base.core

import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.network.converters.AuthMethodConverter
import com.yandex.pay.base.network.converters.BankLogosConverter
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.base.network.converters.CardNetworkConverter
import com.yandex.pay.base.network.converters.UserCardConverter
import com.yandex.pay.base.network.converters.YaBankConverter
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.MerchantUrl
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.tools.NetworkDrawableLoader
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.feature.webview.impl.WebViewFacadeProviderImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A new card bound through the interactor on the stand-in backend: encrypted, bound, verified with 3DS, checked, synced. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardBindingInteractorTest {

    private val backend = PaymentBackend().start()
    private val session = StandInSession(backend)
    /**
     * Both repositories start empty and are shared by AddCardUseCase and the assertions; the
     * refused-card test relies on cards still being Initial.
     */
    private val cards = UserCardsRepositoryImpl()
    private val default = DefaultUserPaymentMethodRepository()
    /**
     * The config goes to the sync step, which builds the card from the backend's answer.
     */
    private val config = BaseConfig(MerchantData(MerchantId("m"), MerchantName("Shop"), MerchantUrl("https://shop.example")), Environment.SANDBOX)

    /**
     * Inside with(session), dispatchers, trust, trustEnvironment, auth, mobilePayment, pay and
     * metrica are the session's own members.
     */
    private val interactor = with(session) {
        CardBindingInteractor(
            dispatchers,
            EncryptCardDataUseCase(BackendEncryptCardDataUseCase(RuntimeEnvironment.getApplication(), trustEnvironment, dispatchers)),
            NewCardBindingUseCase(BackendNewCardBindingUseCase(dispatchers, trust, auth, trustEnvironment)),
            VerifyCardBindingUseCase(
                BackendVerifyCardBindingUseCase(
                    dispatchers, mobilePayment, auth,
                    RequestUserDetailsUseCase(BackendGetUserDetailsUseCase(dispatchers, pay, NetworkDrawableLoader(RuntimeEnvironment.getApplication(), dispatchers))), trustEnvironment,
                ),
            ),
            CheckCardBindingUseCase(BackendCheckCardBindingUseCase(dispatchers, trust, auth, trustEnvironment, metrica)),
            SyncCardUseCase(
                BackendSyncCardUseCase(
                    dispatchers, pay, UserCardConverter(),
                    CardConverter(AuthMethodConverter(), CardNetworkConverter(), YaBankConverter()), BankLogosConverter(), config,
                ),
            ),
            AddCardUseCase(dispatchers, cards, default),
            metrica,
        )
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("ypay.backend.url")
    }

    @Test
    fun aNewCardIsBoundSyncedAndMadeTheDefault() = runBlocking {
        // With an Unconfined intent context the screen's intents start at once on the calling
        // thread, and the screen shares the interactor that binds the card.
        val screen3ds = AddCardConfirm3DSViewModel(
            object : StoreConfig { override val intentContext = Dispatchers.Unconfined },
            interactor,
            WebViewFacadeProviderImpl(),
            BottomSheetRouterImpl(DefaultCoroutineScopes(session.dispatchers), emptyMap()),
        )
        // The 3DS screen opens the bank's page, and the user confirms it while the binding is checked.
        val states = interactor.bindNewCard(NewCard("5555555555554444", "12", "2031", "123"))
            .onEach { state ->
                if (state is CardBindingState.ThreeDSChallenge) {
                    // Waits up to five seconds until the 3DS screen shows the challenge URL, then
                    // confirms that URL on the session; the next state is only collected after
                    // this step returns.
                    withTimeout(5000) { screen3ds.store.state.first { it.uiState == Confirm3DsUiState.Open3DS(state.url) } }
                    session.confirm3ds(state.url)
                }
            }
            .toList()

        // The casts fail the test at once if the last state isn't Success or the third isn't the
        // challenge; the challenge is taken from the list because its URL comes from the backend.
        val card = (states.last() as CardBindingState.Success).card
        val challenge = states[2] as CardBindingState.ThreeDSChallenge
        // Exactly five states are expected, in this order, with Authorized between the challenge
        // and Success.
        assertEquals(
            listOf(CardBindingState.Initial, CardBindingState.Loading, challenge, CardBindingState.Authorized, CardBindingState.Success(card)),
            states,
        )
        // The last four digits come from the number bound above, and the network is expected to be
        // Mastercard.
        assertEquals("4444", card.last4Digits)
        assertEquals(CardNetwork.MASTERCARD, card.cardNetwork)
        assertTrue("a card of an allowed network and auth method is enabled", card.isEnabled)
        assertTrue("the stand-in's bank logo comes with it", card.bankLogo != null)
        // The synced card is the only stored card and also the default payment method.
        assertEquals(UserCardState.Data(listOf(card)), cards.stateFlow.value)
        assertEquals(DefaultPaymentMethodRepositoryState.Data(card), default.stateFlow.value)
        // The interactor's state flow keeps the last state of the binding.
        assertEquals(CardBindingState.Success(card), interactor.cardBindingState.value)
        // The funnel reports each step once: Authorized and Success both finish it.
        assertEquals(
            listOf("add_card_process_started", "add_card_process_loading", "add_card_process_challenge", "add_card_process_finished"),
            session.events.map { it.name },
        )
    }

    @Test
    fun aCardThatTheBackendRefusesEndsInAnErrorAndIsNotAdded() = runBlocking {
        // Nothing handles a 3DS challenge here, so the flow is only collected to its end.
        val states = interactor.bindNewCard(NewCard("4111111111111112", "12", "2031", "123")).toList()

        // Every state but the last is checked by value; the error is checked apart because its
        // throwable is only known after the call.
        assertEquals(listOf(CardBindingState.Initial, CardBindingState.Loading), states.dropLast(1))
        val error = states.last() as CardBindingState.Error
        assertTrue(error.throwable is NetworkException)
        // The same throwable is expected in the session's recorded errors, and as its only entry.
        assertEquals(listOf(error.throwable), session.errors)
        // A failed binding leaves the cards repository in its initial state.
        assertEquals(UserCardState.Initial, cards.stateFlow.value)
        assertEquals(error, interactor.cardBindingState.value)
    }
}
