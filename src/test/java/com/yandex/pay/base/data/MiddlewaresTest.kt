package com.yandex.pay.base.data

import android.content.Context
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsState
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository
import com.yandex.pay.base.data.middleware.event.SharedEventsMiddleware
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl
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
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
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

    private val dispatchers = DefaultCoroutineDispatchers()
    private val auth = ExternalAuthFacadeImpl(
        ExternalAuthTokenRepository(
            AuthTokenMemoryCache(),
            AuthTokenFileCache(RuntimeEnvironment.getApplication().getSharedPreferences("YandexPay_SANDBOX", Context.MODE_PRIVATE)),
        ),
    )
    private val user = UserDetails(uid = "42", name = "Player", email = null, avatar = null)
    private val settings = UserSettings(null, null, null, ContactId("c1"), true)
    private val contact = Contact(ContactId("c1"), "Ann", null, "ann@example.com", null)

    @Volatile
    private var online = true

    private inner class Answer<R>(private val value: R) : BackendUseCase<Unit, R, Unit, R>(dispatchers) {
        override fun transformRequest(params: Unit) = Unit
        override suspend fun performRequest(request: Unit): Result<R> =
            if (online) Result.success(value) else Result.failure(IllegalStateException("offline"))
        override fun transformResponse(response: R) = response
    }

    private var uid: MetricaUid? = MetricaUid("previous user")
    private val details = UserDetailsRepositoryImpl()
    private val userSettings = UserSettingsRepositoryImpl()
    private val contacts = ContactsRepositoryImpl()
    private val updates = MiddlewaresUpdateRepository()
    private val events = MiddlewareEventRepository()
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
                    UserDetailsMiddleware(details, RequestUserDetailsUseCase(Answer(user)), object : MetricaUidProvider {
                        override fun provideUserUid(uid: MetricaUid?) {
                            this@MiddlewaresTest.uid = uid
                        }
                    }, events),
                    UserSettingsMiddleware(userSettings, GetUserSettingsUseCase(Answer(settings)), events),
                    UserContactsMiddleware(contacts, RefreshContactsUseCase(dispatchers, contacts, GetContactsUseCase(Answer(listOf(contact)))), events),
                ),
            ),
        ),
    )

    private fun <S> StateFlow<S>.await(test: (S) -> Boolean): S = runBlocking { withTimeout(5_000) { first(test) } }

    @Test
    fun signingInLoadsTheUsersDataAndSigningOutClearsIt() {
        session.onSessionCreate(false)
        runBlocking { auth.authorize(OAuthToken("token")) }

        assertEquals(UserDetailsState.Data(user), details.stateFlow.await { it !is UserDetailsState.Initial })
        assertEquals(UserSettingsState.Initial(settings), userSettings.stateFlow.await { it !is UserSettingsState.Empty })
        assertEquals(mapOf(ContactId("c1") to contact), (contacts.stateFlow.await { it is ContactsState.Data } as ContactsState.Data).value)
        assertEquals(MetricaUid("42"), uid)

        runBlocking { auth.logout() }
        details.stateFlow.await { it == UserDetailsState.Initial }
        userSettings.stateFlow.await { it == UserSettingsState.Empty }
        contacts.stateFlow.await { it == ContactsState.Initial }
        assertNull(uid)
        session.onSessionDelete()
    }

    @Test
    fun aFailedLoadIsAnErrorUntilAnUpdateLoadsAgain() {
        online = false
        runBlocking { auth.authorize(OAuthToken("token")) }
        session.onSessionCreate(false)

        assertEquals(UserDetailsState.Error, details.stateFlow.await { it !is UserDetailsState.Initial })
        assertEquals(UserSettingsState.Error, userSettings.stateFlow.await { it !is UserSettingsState.Empty })
        assertNull(uid)

        online = true
        updates.triggerUpdate()
        assertEquals(UserDetailsState.Data(user), details.stateFlow.await { it is UserDetailsState.Data })
        assertEquals(UserSettingsState.Initial(settings), userSettings.stateFlow.await { it is UserSettingsState.Initial })
        contacts.stateFlow.await { it is ContactsState.Data }
        session.onSessionDelete()
    }
}
