/*
 * Checks how the Plus card interactor derives the card shown on the payment sheet from the user's
 * cards and the bank's card state, and which events the payment funnel sends through a real
 * metrica. The interactor's fields share one cards repository and one bank repository that start
 * empty; each test reduces them to data before calling updatePlusCard and then reads plusCardFlow.
 * The card test also reads the cards repository afterwards, because syncing adds a card to it. The
 * funnel test builds its own MetricaImpl over a recording reporter instead of the session's
 * metrica, so it can see each event with its base parameters.
 */
package com.yandex.pay.domain

import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.core.models.cards.BankPlusCardState
import com.yandex.pay.base.core.models.cards.GetPlusCardParams
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetPlusCardCashbackUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl
import com.yandex.pay.base.metrica.events.EventPaymentProcess
import com.yandex.pay.base.network.converters.AuthMethodConverter
import com.yandex.pay.base.network.converters.BankLogosConverter
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.base.network.converters.CardNetworkConverter
import com.yandex.pay.base.network.converters.UserCardConverter
import com.yandex.pay.base.network.converters.YaBankConverter
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.data.metrica.BoltTypeHolder
import com.yandex.pay.data.metrica.MetricaImpl
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor
import com.yandex.pay.domain.usecases.transaction.metrics.PaymentProcessFunnel
import com.yandex.pay.feature.bank.sdk.api.models.CardBalance
import com.yandex.pay.feature.bank.sdk.api.models.CardInfo
import com.yandex.pay.feature.bank.sdk.api.models.CardInfoState
import com.yandex.pay.presentation.main.PayFlow
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Plus card that the payment sheet shows, and the payment funnel's events as the session's metrica sends them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlusCardAndFunnelTest {

    /**
     * Started for each test instance and stopped in tearDown.
     */
    private val backend = PaymentBackend().start()
    private val session = StandInSession(backend)
    private val merchant = MerchantData(MerchantId("m-1"), MerchantName("Witch Match"), null)
    /**
     * Passed to both GetCardsStateUseCase and AddCardUseCase, so a card the interactor adds shows
     * up in this repository's state.
     */
    private val cards = UserCardsRepositoryImpl()
    /**
     * Holds the bank's view of the Plus card. Tests reduce it to Data before updating.
     */
    private val bank = PlusCardRepositoryImpl()
    /**
     * with(session) resolves metrica, dispatchers and pay to the session's own.
     */
    private val plusCard = with(session) {
        PlusCardInteractor(
            metrica,
            GetCardsUseCase(dispatchers, GetCardsStateUseCase(dispatchers, cards)),
            GetPlusCardCashbackUseCase(dispatchers, CashbackRepositoryImpl()),
            SyncCardUseCase(
                BackendSyncCardUseCase(
                    dispatchers, pay, UserCardConverter(),
                    CardConverter(AuthMethodConverter(), CardNetworkConverter(), YaBankConverter()), BankLogosConverter(),
                    BaseConfig(merchant, Environment.SANDBOX),
                ),
            ),
            AddCardUseCase(dispatchers, cards, DefaultUserPaymentMethodRepository()),
            bank,
        )
    }
    /**
     * The amount 1000 in RUB, with the text the bank shows for it; the shown card's Amount pairs
     * that text with the number.
     */
    private val balance = CardBalance(BigDecimal(1000), "RUB", "1 000 ₽")

    /**
     * Runs after every test.
     */
    @After
    fun tearDown() {
        backend.stop()
        // Clears the ypay.backend.url system property so no value of it outlives this backend.
        System.clearProperty("ypay.backend.url")
    }

    @Test
    fun aPlusCardThatOnlyTheBankKnowsIsSyncedAddedAndShownWithItsBalance() = runBlocking {
        // Binds a card on the backend; its id is the one the bank reports below.
        val id = session.bindCard()
        // The user's card list holds session.userCard() with no id argument, not the card just
        // bound.
        cards.reduce { UserCardState.Data(listOf(session.userCard())) }
        // The bank knows the bound card by id, with a balance, in the NORMAL state.
        bank.reduce { BankPlusCardState.Data(CardInfo(id, balance, CardInfoState.NORMAL)) }

        // canOpenPlusCard true.
        plusCard.updatePlusCard(GetPlusCardParams(canOpenPlusCard = true))

        // !! fails the test if nothing is shown.
        val shown = plusCard.plusCardFlow.value!!
        assertEquals(PlusCardInfo.Id(id), shown.cardId)
        assertEquals(PlusCardInfo.State.Content, shown.state)
        assertEquals(PlusCardInfo.Amount("1 000 ₽", BigDecimal(1000)), shown.cardAmount)
        // After the sync, exactly one card in the repository is a Plus card, and it has the bank's
        // id; single throws if there are none or several.
        assertTrue((cards.stateFlow.value as UserCardState.Data).value.single { it.yaBankData.isPlus }.id.value == id)
        // The mismatch between the bank and the card list is reported as the session's only error,
        // with this message prefix.
        assertTrue(session.errors.single().message!!.startsWith("plus_card_desynchronization"))
    }

    @Test
    fun aPlusCardIsOfferedToOpenOnlyWhereItMayBeOpened() = runBlocking {
        cards.reduce { UserCardState.Data(listOf(session.userCard())) }
        // The bank has no card id and no balance, and asks for the card to be opened.
        bank.reduce { BankPlusCardState.Data(CardInfo(null, null, CardInfoState.NEED_OPEN)) }

        plusCard.updatePlusCard(GetPlusCardParams(canOpenPlusCard = true))
        // Where opening is allowed, the shown card is in the NeedOpen state.
        assertEquals(PlusCardInfo.State.NeedOpen, plusCard.plusCardFlow.value!!.state)

        // Same bank state, but opening is not allowed.
        plusCard.updatePlusCard(GetPlusCardParams(canOpenPlusCard = false))
        // The flow becomes null, so the card shown by the previous call is cleared.
        assertNull(plusCard.plusCardFlow.value)
    }

    @Test
    fun thePaymentFunnelSendsEachStepButNotStartedWithTheSessionsParameters() {
        // Each event the reporter receives, paired with the base parameters sent with it.
        val sent = mutableListOf<Pair<Event, Map<String, String>>>()
        // Records events and ignores errors.
        val reporter = object : MetricaReporter {
            override fun sendEvent(event: Event, baseParams: Map<String, String>) {
                sent += event to baseParams
            }
            override fun sendError(error: RtmError, baseParams: Map<String, String>) = Unit
        }
        // The same session id feeds MetricaImpl and the form id generator, and every event's
        // session_id is expected to equal it.
        val sessionId = SessionId("m-1.session")
        // Saved from PayFlow.NATIVE, the bolt type later appears as "native" in every event's
        // parameters.
        val bolt = BoltTypeHolder().apply { saveTypeBasedOn(PayFlow.NATIVE) }
        // Robolectric supplies the application context.
        val metrica = MetricaImpl(RuntimeEnvironment.getApplication(), merchant, reporter, sessionId, FormIdHolder(FormIdGenerator(sessionId)), bolt)
        // The funnel's payment type and split type are fixed here; the split type shows up in the
        // events as "bnpl_split".
        val funnel = PaymentProcessFunnel(metrica, EventPaymentProcess.PaymentType.URL_FLOW, EventPaymentProcess.SplitType.BNPL_SPLIT)
        // Five states give four events. NotStarted sends nothing; Initial, the challenge, loading
        // and the error each send one event, in that order.
        listOf(TransactionState.NotStarted, TransactionState.Initial, TransactionState.ThreeDSChallenge("page"), TransactionState.Loading(1, 2),
            TransactionState.Error(TransactionError.Other(IllegalStateException()))).forEach(funnel::send)

        assertEquals(
            listOf("payment_process_started", "payment_process_challenge", "payment_process_finish_loading", "payment_process_finished"),
            sent.map { it.first.name },
        )
        // The first event carries the funnel's split type.
        assertEquals("bnpl_split", sent.first().first.additionalParams["split_type"])
        // An Error state makes the last event report is_success "false".
        assertEquals("false", sent.last().first.additionalParams["is_success"])
        // Every sent event carries the session id, the merchant id and the bolt type as base
        // parameters.
        sent.forEach { (_, params) ->
            assertEquals("m-1.session", params["session_id"])
            assertEquals("m-1", params["merchant_id"])
            assertEquals("native", params["bolt_type"])
        }
    }
}
