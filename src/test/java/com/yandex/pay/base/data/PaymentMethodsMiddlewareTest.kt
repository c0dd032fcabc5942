/*
 * Checks that after sign-in the payment-method middlewares fill the cards, SBP tokens and
 * default-method repositories from a local PaymentBackend, and that sign-out and failed loads
 * reset them. startSession builds a SessionLifecycleObserver over the shared repositories and one
 * UpdateCardsInitiator, binds the settings, trigger and update middlewares, and creates the
 * session at once. A test can pass its own payment methods use case, which lets it change the
 * answer between triggerUpdate calls. The default method chosen depends on the id saved to the
 * backend by saveDefault before the session starts.
 */
package com.yandex.pay.base.data

import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.core.models.cards.AuthMethod
import com.yandex.pay.base.core.models.cards.CardData
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.base.core.models.cards.SbpTokenData
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.cards.UserPaymentMethodsData
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.cards.YaBankData
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase
import com.yandex.pay.base.core.usecases.network.cards.GetUserPaymentMethodsUseCase
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware
import com.yandex.pay.base.data.middleware.UpdateUserPaymentMethodsMiddleware
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository
import com.yandex.pay.base.data.middleware.event.SharedEventsMiddleware
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl
import com.yandex.pay.base.network.converters.AuthMethodConverter
import com.yandex.pay.base.network.converters.BankLogosConverter
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.base.network.converters.CardNetworkConverter
import com.yandex.pay.base.network.converters.UserCardConverter
import com.yandex.pay.base.network.converters.UserSettingsConverter
import com.yandex.pay.base.network.converters.YaBankConverter
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase
import com.yandex.pay.base.network.usecases.cards.BackendGetUserPaymentMethodsUseCase
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.models.UserSettingsDto
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The user's payment methods after sign-in: the session's middlewares load them from the stand-in
 * backend into the cards, SBP tokens and default method repositories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentMethodsMiddlewareTest {

    /**
     * Each test instance starts its own backend, and tearDown stops it.
     */
    private val backend = PaymentBackend().start()
    /**
     * The session supplies the dispatchers, metrica, auth facade and pay client used throughout
     * the wiring.
     */
    private val session = StandInSession(backend)
    private val dispatchers = session.dispatchers
    private val cards = UserCardsRepositoryImpl()
    private val tokens = UserSbpTokensRepositoryImpl()
    private val default = DefaultUserPaymentMethodRepository()
    private val settings = UserSettingsRepositoryImpl()
    private val updates = MiddlewaresUpdateRepository()
    private val events = MiddlewareEventRepository()
    /**
     * One initiator instance is passed to both TriggerUpdateMiddleware and
     * UpdateUserPaymentMethodsMiddleware.
     */
    private val initiator = UpdateCardsInitiator(DefaultCoroutineScopes(dispatchers))
    /**
     * Merchant m-1 in the SANDBOX environment; the update middleware receives it as its config.
     */
    private val config = BaseConfig(MerchantData(MerchantId("m-1"), MerchantName("Shop"), null), Environment.SANDBOX)
    /**
     * The default source for startSession: real backend requests, converted to domain cards
     * through the auth method, card network and bank converters.
     */
    private val backendPaymentMethods = BackendGetUserPaymentMethodsUseCase(
        dispatchers, CardConverter(AuthMethodConverter(), CardNetworkConverter(), YaBankConverter()), session.pay,
    )

    /** The session with its payment methods' middlewares, as the session's graph joins them. */
    private fun startSession(paymentMethods: BackendUseCase<Unit, *, *, UserPaymentMethodsData> = backendPaymentMethods) =
        SessionLifecycleObserver(
            session.metrica,
            SessionEventsHandlerImpl(
                MiddlewareBinderImpl(
                    DefaultCoroutineScopes(dispatchers),
                    setOf(
                        SharedEventsMiddleware(updates, session.auth, events),
                        UserSettingsMiddleware(
                            settings,
                            GetUserSettingsUseCase(BackendGetUserSettingsUseCase(dispatchers, UserSettingsConverter(), session.pay)),
                            events,
                        ),
                        TriggerUpdateMiddleware(cards, tokens, default, initiator, events),
                        UpdateUserPaymentMethodsMiddleware(
                            initiator, session.auth, cards, tokens, default,
                            GetUserPaymentMethodsUseCase(paymentMethods),
                            GetBankLogosUseCase(BackendGetBankLogosUseCase(dispatchers, BankLogosConverter(), session.pay)),
                            AwaitSettingsUseCase(GetSettingsStateFlowUseCase(dispatchers, settings), dispatchers),
                            UserCardConverter(),
                            config,
                        ),
                    ),
                ),
            ),
        ).apply { onSessionCreate(false) }

    /**
     * Same wait as elsewhere: it returns the first matching state or throws after 5,000 ms.
     */
    private fun <S> StateFlow<S>.await(test: (S) -> Boolean): S = runBlocking { withTimeout(5_000) { first(test) } }

    /**
     * Stores the given payment method id in the backend's user settings and throws if that request
     * fails. UserSettingsMiddleware loads it when the session starts.
     */
    private fun saveDefault(id: String) = runBlocking { session.pay.setUserSettings(UserSettingsDto(paymentMethodId = id)).getOrThrow() }

    @After
    fun tearDown() {
        // Also clears the backend URL system property, so no later test reads a value left by this
        // one.
        backend.stop()
        System.clearProperty("ypay.backend.url")
    }

    @Test
    fun afterSignInTheUsersCardsAreLoadedWithTheSavedDefaultAndClearedAtSignOut() {
        // bindCard returns the new card's id; the cards are expected back in the order they were
        // bound.
        val visa = session.bindCard("4111111111111111")
        val mastercard = session.bindCard("5555555555554444")
        // The default is saved before the session starts, so the very first load already sees it.
        saveDefault(mastercard)
        val observer = startSession()

        val loaded = (cards.stateFlow.await { it is UserCardState.Data } as UserCardState.Data).value
        // Only ids and networks are compared, which fixes both the order and the network each
        // number is read as.
        assertEquals(listOf(visa to CardNetwork.VISA, mastercard to CardNetwork.MASTERCARD), loaded.map { it.id.value to it.cardNetwork })
        val card = loaded.last()
        // The last four digits come from the bound number, and the card is enabled.
        assertEquals("4444" to true, card.last4Digits to card.isEnabled)
        // The logo comes from the bank logos request, not from the card list.
        assertNotNull(card.bankLogo?.shortLogo?.light)
        // With no tokens bound, the repository holds Data with an empty set, not Initial.
        assertEquals(UserSbpTokensRepository.State.Data(emptySet()), tokens.stateFlow.await { it != UserSbpTokensRepository.State.Initial })
        // The saved mastercard id picks that card as the default.
        assertEquals(DefaultPaymentMethodRepositoryState.Data(card), default.stateFlow.await { it != DefaultPaymentMethodRepositoryState.Initial })
        // The payment sheet gets them with the default selected.
        val paymentMethods = GetPaymentMethodsUseCase(
            dispatchers, session.metrica, GetCardsUseCase(dispatchers, GetCardsStateUseCase(dispatchers, cards)),
            GetSbpTokensUseCase(dispatchers, tokens), GetDefaultPaymentMethodUseCase(dispatchers, default),
        )
        // The sheet receives every card as a set, no tokens, the default card, and a selection of
        // Card wrapping the default's id.
        assertEquals(
            PaymentMethodsInfo(loaded.toSet(), emptySet(), card, SelectedPaymentMethod.Card(UserCardInfo.Id(mastercard))),
            runBlocking { paymentMethods.execute(Unit).first() },
        )

        // After logout, the cards and the default must return to Initial.
        runBlocking { session.auth.logout() }
        cards.stateFlow.await { it == UserCardState.Initial }
        default.stateFlow.await { it == DefaultPaymentMethodRepositoryState.Initial }
        observer.onSessionDelete()
    }

    @Test
    fun cardsAndTokensAreConvertedAndTheDefaultFallsBackToTheFirstCardThenTheFirstToken() {
        val bank = "STAND_IN_BANK"
        // Every test card differs only in id, network and its single auth method; the rest is
        // shared.
        fun cardData(id: String, network: CardNetwork, auth: AuthMethod) =
            CardData(CardId(id), "trust-$id", "0000", network, "OTHER_BANK", listOf(auth), YaBankData(isPlus = false, isSberbank = false))
        val token = SbpTokenData("t1", "Token", "m1", "Bank", "Банк", bank)
        // The scripted use case reads this var on each request, so reassigning it changes what the
        // next load returns.
        var answer = Result.success(
            UserPaymentMethodsData(
                listOf(cardData("a", CardNetwork.UNKNOWN, AuthMethod.PAN_ONLY), cardData("b", CardNetwork.VISA, AuthMethod.UNKNOWN), cardData("c", CardNetwork.MIR, AuthMethod.CLOUD_TOKEN)),
                listOf(token),
            ),
        )
        val paymentMethods = object : BackendUseCase<Unit, UserPaymentMethodsData, Unit, UserPaymentMethodsData>(dispatchers) {
            override fun transformRequest(params: Unit) = params
            override suspend fun performRequest(request: Unit) = answer
            override fun transformResponse(response: UserPaymentMethodsData) = response
        }
        // t1 is the token's id, so the token should win as default even though cards exist.
        saveDefault("t1")
        val observer = startSession(paymentMethods)

        // A card whose network or auth methods the SDK does not pay with stays listed, disabled.
        val loaded = (cards.stateFlow.await { it is UserCardState.Data } as UserCardState.Data).value
        // Card a has an UNKNOWN network and b an UNKNOWN auth method, so both are disabled; c, a
        // MIR card with CLOUD_TOKEN, is enabled.
        assertEquals(listOf(false, false, true), loaded.map { it.isEnabled })
        val sbpToken = (tokens.stateFlow.await { it is UserSbpTokensRepository.State.Data } as UserSbpTokensRepository.State.Data).sbpTokens.single()
        // Each field is wrapped in its domain type; bankLogo is taken from the result, because it
        // is fetched rather than converted.
        assertEquals(UserSbpToken(UserSbpToken.Id("t1"), "Token", UserSbpToken.MemberId("m1"), UserSbpToken.BankName("Bank", "Банк"), bank, sbpToken.bankLogo), sbpToken)
        assertNotNull(sbpToken.bankLogo)
        default.stateFlow.await { it == DefaultPaymentMethodRepositoryState.Data(sbpToken) }

        // A saved id that no method has: the first card, even a disabled one.
        answer = Result.success(answer.getOrThrow().copy(sbpTokenData = emptyList()))
        // Once reloaded, saved id t1 matches neither a card nor a token.
        updates.triggerUpdate()
        // The fallback is card a, the first in the list, even though it is disabled.
        default.stateFlow.await { it == DefaultPaymentMethodRepositoryState.Data(loaded.first()) }

        // No cards either: the first token.
        answer = Result.success(UserPaymentMethodsData(emptyList(), listOf(token.copy(id = "t2"), token.copy(id = "t3"))))
        updates.triggerUpdate()
        // With no cards, the first token in list order becomes the default: t2, not t3.
        default.stateFlow.await { it == DefaultPaymentMethodRepositoryState.Data(sbpToken.copy(id = UserSbpToken.Id("t2"))) }

        // A failed load leaves both lists in error and no default.
        answer = Result.failure(IllegalStateException("offline"))
        // Every later load fails.
        updates.triggerUpdate()
        cards.stateFlow.await { it == UserCardState.Error }
        tokens.stateFlow.await { it == UserSbpTokensRepository.State.Error }
        // A failure gives Data(null) as the default, not Initial.
        default.stateFlow.await { it == DefaultPaymentMethodRepositoryState.Data(null) }
        observer.onSessionDelete()
    }
}
