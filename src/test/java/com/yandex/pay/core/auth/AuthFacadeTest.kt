/*
 * Checks the token lifecycle of ExternalAuthFacadeImpl over a memory cache and a
 * SharedPreferences-backed file cache. A new facade is built each time to stand for a new session
 * reading the same preferences file. A token written by one facade must be seen by the next.
 * Logout must clear the file and emit ClearedToken. Replacing the token must pass through Empty in
 * tokenState.
 */
package com.yandex.pay.core.auth

import android.content.Context
import android.content.SharedPreferences
import com.yandex.pay.core.auth.model.AuthTokenEvent
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.AuthTokenFileCache
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache
import com.yandex.pay.core.auth.repository.ExternalAuthFacadeImpl
import com.yandex.pay.core.auth.repository.ExternalAuthTokenRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthFacadeTest {

    /**
     * Every facade uses the same file name, so a new facade reads what an earlier one stored.
     */
    private val prefs: SharedPreferences =
        RuntimeEnvironment.getApplication().getSharedPreferences("YandexPay_SANDBOX", Context.MODE_PRIVATE)

    /** A facade as a new session builds it: fresh caches over the session's preferences file. */
    private fun newFacade() =
        ExternalAuthFacadeImpl(ExternalAuthTokenRepository(AuthTokenMemoryCache(), AuthTokenFileCache(prefs)))

    @Test
    fun aStoredTokenSurvivesANewFacadeAndLogoutClearsIt() = runBlocking {
        val first = newFacade()
        // The file holds no token yet, so the facade starts Empty.
        assertEquals(TokenState.Empty, first.currentState)

        first.authorize(OAuthToken("t1"))
        assertTrue(first.isAuthorized)

        // A new memory cache over the same file: the t1 seen here can only come from the file.
        val second = newFacade()
        assertEquals(TokenState.Authorized(OAuthToken("t1")), second.currentState)
        assertEquals(TokenState.Authorized(OAuthToken("t1")), second.tokenState.first())

        // Started undispatched on Unconfined so the collector is subscribed before logout emits.
        // Started later, it could miss the event if the flow does not replay it.
        val cleared = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { second.authTokenEvents.first() }
        second.logout()
        assertEquals(AuthTokenEvent.ClearedToken, cleared.await())
        assertFalse(second.isAuthorized)
        // Logout must also clear the file, or the next facade would start authorized.
        assertEquals(TokenState.Empty, newFacade().currentState)
    }

    @Test
    fun aNewTokenReplacesTheStoredOneThroughEmpty() = runBlocking {
        val facade = newFacade()
        facade.authorize(OAuthToken("t1"))

        // Collects three states. The current t1 is the first. The repeated t1 below must add
        // nothing, and t2 must arrive by way of Empty.
        val states = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { facade.tokenState.take(3).toList() }
        facade.authorize(OAuthToken("t1"))
        facade.authorize(OAuthToken("t2"))

        assertEquals(
            listOf(TokenState.Authorized(OAuthToken("t1")), TokenState.Empty, TokenState.Authorized(OAuthToken("t2"))),
            states.await(),
        )
        assertEquals(TokenState.Authorized(OAuthToken("t2")), newFacade().currentState)
    }

    @Test
    fun aBlankStoredTokenStartsEmpty() {
        // commit writes synchronously, so the whitespace-only token is stored before the facade
        // reads it. Such a blank value must count as no token.
        prefs.edit().putString("AUTH_TOKEN", " ").commit()
        assertEquals(TokenState.Empty, newFacade().currentState)
    }
}
