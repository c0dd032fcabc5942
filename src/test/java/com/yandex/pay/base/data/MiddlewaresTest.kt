/*
 * Wires the session's data middlewares by hand around in-memory repositories and backend use cases
 * that answer from lambdas, then drives them through sign-in, sign-out, a failed load and card
 * selection. SessionLifecycleObserver hands the middleware set to MiddlewareBinderImpl. Authorize
 * and logout on the auth facade reach the middlewares through SharedEventsMiddleware and the
 * shared MiddlewareEventRepository, and each middleware then reduces its own repository. The tests
 * never sequence the coroutines directly: they block on each repository's StateFlow until an
 * expected state appears, for at most five seconds. The `online` flag switches every Answer
 * between success and failure, and `saved` collects the settings written back to the backend.
 */
package com.yandex.pay.base.data

import android.content.Context
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cards.YaBankData
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsState
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware
import com.yandex.pay.base.data.middleware.UpdateSettingsMiddleware
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository
import com.yandex.pay.base.data.middleware.event.SharedEventsMiddleware
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.MetricaUid
import com.yandex.pay.core.analytics.api.MetricaUidProvider
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.repository.AuthTokenFileCache
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache
import com.yandex.pay.core.auth.repository.ExternalAuthFacadeImpl
import com.yandex.pay.core.auth.repository.ExternalAuthTokenRepository
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The session's data middlewares as a session joins them: its lifecycle observer binds them, the
 * auth facade's sign-in and sign-out reach them as events, and they fill and clear the repositories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MiddlewaresTest {

    /** The main thread is the test's, which waits on the work; what runs there runs in place. */
    private val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
        // Only mainImmediate is overridden; every other dispatcher comes from
        // DefaultCoroutineDispatchers through delegation.
        override val mainImmediate = Dispatchers.Unconfined
    }
    /**
     * Authorize and logout calls on this facade are what the middlewares observe. The token is
     * kept both in memory and in SharedPreferences from Robolectric's application.
     */
    private val auth = ExternalAuthFacadeImpl(
        ExternalAuthTokenRepository(
            AuthTokenMemoryCache(),
            AuthTokenFileCache(RuntimeEnvironment.getApplication().getSharedPreferences("YandexPay_SANDBOX", Context.MODE_PRIVATE)),
        ),
    )
    /**
     * The user details answer; its uid "42" is the MetricaUid the sign-in assertion expects to
     * reach the provider.
     */
    private val user = UserDetails(uid = "42", name = "Player", email = null, avatar = null)
    /**
     * Carries ContactId c1, the same id as `contact`, which is why the billing contact built from
     * that contact is expected to come out selected.
     */
    private val settings = UserSettings(null, null, null, ContactId("c1"), true)
    /**
     * The single saved contact has an email but no phone. Validated against the required EMAIL and
     * PHONE, it is therefore left with PHONE missing.
     */
    private val contact = Contact(ContactId("c1"), "Ann", null, "ann@example.com", null)

    /**
     * The test thread flips this flag while Answer reads it from coroutines that may run on other
     * threads.
     */
    @Volatile
    private var online = true

    /**
     * A BackendUseCase whose request and response pass through unchanged. Its result comes from
     * the lambda, or it fails with IllegalStateException while `online` is false.
     */
    private inner class Answer<P, R>(private val value: (P) -> R) : BackendUseCase<P, R, P, R>(dispatchers) {
        override fun transformRequest(params: P) = params
        override suspend fun performRequest(request: P): Result<R> =
            if (online) Result.success(value(request)) else Result.failure(IllegalStateException("offline"))
        override fun transformResponse(response: R) = response
    }

    /**
     * Each UserSettings sent through the update use case is appended here, in call order. The card
     * test polls it because that write happens in a middleware's coroutine.
     */
    private val saved = mutableListOf<UserSettings>()

    /**
     * Starts non-null, so each assertNull on it proves that the middleware called provideUserUid
     * with null, rather than never calling it.
     */
    private var uid: MetricaUid? = MetricaUid("previous user")
    private val details = UserDetailsRepositoryImpl()
    private val userSettings = UserSettingsRepositoryImpl()
    private val contacts = ContactsRepositoryImpl()
    private val billingContacts = BillingContactsRepositoryImpl()
    /**
     * Required fields are preset to EMAIL and PHONE before any session exists, so the billing
     * middleware validates contacts against both.
     */
    private val requiredFields = RequiredFieldsRepositoryImpl().apply { reduce { RequiredFields(setOf(Field.EMAIL, Field.PHONE)) } }
    /**
     * triggerUpdate on this repository makes the middlewares load again; the failed-load test
     * depends on it.
     */
    private val updates = MiddlewaresUpdateRepository()
    /**
     * Shared by SharedEventsMiddleware and the auth-token middlewares, which are handed the same
     * instance.
     */
    private val events = MiddlewareEventRepository()
    /**
     * Built once per test instance with a Metrica that drops every event and error. Each test
     * calls onSessionCreate to bind the middlewares and onSessionDelete at its end.
     */
    private val session = SessionLifecycleObserver(
        object : Metrica() {
            override fun send(event: Event) = Unit
            override fun sendError(rtmError: RtmError) = Unit
        },
        com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl(
            MiddlewareBinderImpl(
                DefaultCoroutineScopes(dispatchers),
                setOf(
                    SharedEventsMiddleware(updates, auth, events),
                    UserDetailsMiddleware(details, RequestUserDetailsUseCase(Answer { _: Unit -> user }), object : MetricaUidProvider {
                        // Records whatever uid the details middleware provides: the loaded user's
                        // uid after sign-in, and null after sign-out or a failed load, as the
                        // assertions check.
                        override fun provideUserUid(uid: MetricaUid?) {
                            this@MiddlewaresTest.uid = uid
                        }
                    }, events),
                    UserSettingsMiddleware(userSettings, GetUserSettingsUseCase(Answer { _: Unit -> settings }), events),
                    UpdateSettingsMiddleware(
                        GetSettingsStateFlowUseCase(dispatchers, userSettings),
                        UpdateUserSettingsUseCase(Answer { it: UserSettings -> it.also { saved += it } }),
                    ),
                    UpdateBillingContactsMiddleware(
                        GetContactsStateFlowUseCase(dispatchers, contacts),
                        GetRequiredFieldsFlowUseCase(dispatchers, requiredFields),
                        AwaitSettingsUseCase(GetSettingsStateFlowUseCase(dispatchers, userSettings), dispatchers),
                        ValidateContactUseCase(dispatchers, ValidatePhoneUseCase(dispatchers), ValidateEmailUseCase(dispatchers)),
                        billingContacts,
                    ),
                    UserContactsMiddleware(contacts, RefreshContactsUseCase(dispatchers, contacts, GetContactsUseCase(Answer { _: Unit -> listOf(contact) })), events),
                ),
            ),
        ),
    )

    /**
     * Blocks the calling thread until the StateFlow holds a value that passes test, and returns
     * that value, or throws after 5,000 ms. A StateFlow replays its current value, so a state
     * already reached passes at once.
     */
    private fun <S> StateFlow<S>.await(test: (S) -> Boolean): S = runBlocking { withTimeout(5_000) { first(test) } }

    @Test
    fun signingInLoadsTheUsersDataAndSigningOutClearsIt() {
        // Here the session exists before sign-in, so the middlewares react to the sign-in event.
        session.onSessionCreate(false)
        runBlocking { auth.authorize(OAuthToken("token")) }

        // The wait accepts any state past Initial and the assertion then requires Data, so an
        // Error fails the test at once instead of waiting out the timeout.
        assertEquals(UserDetailsState.Data(user), details.stateFlow.await { it !is UserDetailsState.Initial })
        // Loaded settings appear as UserSettingsState.Initial holding them; Empty is the state
        // without settings, as the sign-out wait shows.
        assertEquals(UserSettingsState.Initial(settings), userSettings.stateFlow.await { it !is UserSettingsState.Empty })
        assertEquals(mapOf(ContactId("c1") to contact), (contacts.stateFlow.await { it is ContactsState.Data } as ContactsState.Data).value)
        // The provider received the uid from the user details answer.
        assertEquals(MetricaUid("42"), uid)
        // The saved billing contact is selected; it lacks the phone that the order requires.
        assertEquals(
            BillingContactsState.Data(mapOf(ContactId("c1") to BillingContact(contact, ValidationStatus(setOf(Field.PHONE)), isSelected = true))),
            billingContacts.stateFlow.await { it is BillingContactsState.Data },
        )

        // After logout, every awaited repository must return to its starting state; any that stays
        // loaded makes its await time out.
        runBlocking { auth.logout() }
        details.stateFlow.await { it == UserDetailsState.Initial }
        userSettings.stateFlow.await { it == UserSettingsState.Empty }
        contacts.stateFlow.await { it == ContactsState.Initial }
        billingContacts.stateFlow.await { it == BillingContactsState.Initial }
        // Sign-out also reaches the provider, as a null uid.
        assertNull(uid)
        session.onSessionDelete()
    }

    @Test
    fun aFailedLoadIsAnErrorUntilAnUpdateLoadsAgain() {
        // From here on, every Answer fails until `online` is set back.
        online = false
        // Sign-in comes before the session is created, so the middlewares must act on a token that
        // is already present when they are bound.
        runBlocking { auth.authorize(OAuthToken("token")) }
        session.onSessionCreate(false)

        // A failed request leaves Error rather than Initial.
        assertEquals(UserDetailsState.Error, details.stateFlow.await { it !is UserDetailsState.Initial })
        assertEquals(UserSettingsState.Error, userSettings.stateFlow.await { it !is UserSettingsState.Empty })
        // A failed details load provides a null uid, which replaces the non-null starting value.
        assertNull(uid)

        online = true
        // With `online` true again, the update makes the middlewares repeat their requests, and
        // this time they succeed.
        updates.triggerUpdate()
        assertEquals(UserDetailsState.Data(user), details.stateFlow.await { it is UserDetailsState.Data })
        assertEquals(UserSettingsState.Initial(settings), userSettings.stateFlow.await { it is UserSettingsState.Initial })
        contacts.stateFlow.await { it is ContactsState.Data }
        session.onSessionDelete()
    }

    /**
     * Builds the test cards; two cards with the same trustId count as one binding for
     * AddCardUseCase, as the last step shows.
     */
    private fun card(id: String, trustId: String) =
        UserCard(CardId(id), trustId, "4444", CardNetwork.MASTERCARD, "bank", null, true, YaBankData(isPlus = false, isSberbank = false))

    @Test
    fun aSelectedCardBecomesTheDefaultAndIsSavedAsTheUsersSetting() = runBlocking {
        val cards = UserCardsRepositoryImpl()
        val default = DefaultUserPaymentMethodRepository()
        // Selection runs outside the middlewares. It writes the default repository, and the
        // settings repository through UpdateUserPaymentMethodSettingsUseCase;
        // UpdateSettingsMiddleware then sends those settings to the Answer that fills `saved`.
        val select = SelectCardUseCase(dispatchers, default, cards, UpdateUserPaymentMethodSettingsUseCase(dispatchers, userSettings))
        // The cards are seeded before the session starts, so the selection can find a and b.
        cards.reduce { UserCardState.Data(listOf(card("a", "t1"), card("b", "t2"))) }
        session.onSessionCreate(false)
        auth.authorize(OAuthToken("token"))
        // The test selects only after the loaded settings have landed, so the Updated state it
        // waits for next comes from the selection.
        userSettings.stateFlow.await { it is UserSettingsState.Initial }

        select.execute(CardId("b"))
        // The default is read from .value without waiting, since it must already be set when
        // execute returns.
        assertEquals(DefaultPaymentMethodRepositoryState.Data(card("b", "t2")), default.stateFlow.value)
        userSettings.stateFlow.await { it is UserSettingsState.Updated }
        // The backend write happens in the middleware's coroutine, so the test polls `saved` every
        // 10 ms, for up to five seconds.
        withTimeout(5_000) { while (saved.isEmpty()) delay(10) }
        // single() also requires that exactly one write was made.
        assertEquals(UserPaymentMethod.Id("b"), saved.single().paymentMethodId)

        // An id that no loaded card has leaves no default card.
        select.execute(CardId("gone"))
        // An unknown id yields Data(null), not Initial.
        assertEquals(DefaultPaymentMethodRepositoryState.Data(null), default.stateFlow.value)

        // A card bound again replaces the one with its trust id, goes last and becomes the default.
        AddCardUseCase(dispatchers, cards, default).execute(card("c", "t1"))
        // Card a shares trust id t1 with c, so it is dropped, b keeps its place and c is appended:
        // [a, b] becomes [b, c].
        assertEquals(UserCardState.Data(listOf(card("b", "t2"), card("c", "t1"))), cards.stateFlow.value)
        assertEquals(DefaultPaymentMethodRepositoryState.Data(card("c", "t1")), default.stateFlow.value)
        session.onSessionDelete()
    }
}
