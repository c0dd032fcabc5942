/*
 * Drives the sign-in screen end to end under Robolectric: a host activity supplies the feature's
 * dependencies, the test builds the feature through its factory, adds the sign-in fragment and
 * answers the activity that fragment starts for a result. The feature's events are collected while
 * this runs, and the host records analytics names. Each test therefore checks three outcomes from
 * one run: the facade's token state, the feature's events and the analytics names in order. The
 * factory must be set before create is called, and the dependencies are read lazily once the
 * activity exists.
 */
package com.yandex.pay.feature.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.yandex.authsdk.YandexAuthSdkActivity
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.AuthTokenFileCache
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache
import com.yandex.pay.core.auth.repository.ExternalAuthFacadeImpl
import com.yandex.pay.core.auth.repository.ExternalAuthTokenRepository
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import com.yandex.pay.core.di.feature.FeaturesComponentsStoreProvider
import com.yandex.pay.core.di.feature.ProjectFeatureDependenciesProvider
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import com.yandex.pay.feature.auth.impl.api.AuthFeatureFactory
import com.yandex.pay.feature.auth.impl.api.dependencies.InitAuthDependencies
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The activity that hosts the sign-in screen, handing it the dependencies that the SDK's activity would. */
class SignInHost : FragmentActivity(), ProjectFeatureDependenciesProvider, FeaturesComponentsStoreProvider {
    /**
     * Names of every analytics event the feature sends, in order; tests compare the whole list, so
     * an extra or reordered name fails them.
     */
    val sent = mutableListOf<String>()
    /**
     * Set by signIn before the feature is created; as a lateinit property, reading it earlier
     * throws.
     */
    lateinit var authFeatureFactory: AuthFeatureFactory
    private val dispatchers = DefaultCoroutineDispatchers()
    override val featuresComponentsStore = FeaturesComponentsStore()
    /**
     * Built on first read, after the activity exists, so applicationContext is ready. Every later
     * read returns the same object, so the facade the tests inspect is the one the feature was
     * given.
     */
    override val projectFeatureDependencies: InitAuthDependencies by lazy {
        // Inside the object expression below, this would mean the object itself, so the activity
        // is captured here.
        val host = this
        object : InitAuthDependencies {
            override val applicationContext: Context = host.applicationContext
            override val router = FullscreenRouterImpl(DefaultCoroutineScopes(dispatchers), emptyMap())
            /**
             * Tests read this facade's state after sign-in to see whether a token was stored.
             */
            override val authFacade = ExternalAuthFacadeImpl(
                ExternalAuthTokenRepository(
                    AuthTokenMemoryCache(),
                    AuthTokenFileCache(host.getSharedPreferences("YandexPay_SANDBOX", Context.MODE_PRIVATE)),
                )
            )
            override val storeConfig = DefaultStoreConfig(DefaultCoroutineScopes(dispatchers), dispatchers)
            /**
             * Keeps only event names, and sendError does nothing, so errors never appear in sent.
             */
            override val metrica = object : Metrica() {
                override fun send(event: Event) {
                    sent += event.name
                }

                override fun sendError(rtmError: RtmError) = Unit
            }
            /**
             * A getter over the host's store, so the feature and the activity share one components
             * store.
             */
            override val featuresComponentsStore get() = host.featuresComponentsStore
        }
    }
}

/**
 * Each test performs one complete sign-in through signIn and then checks the facade, the events
 * and the analytics names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInTest {

    /** Opens the sign-in screen, lets the sign-in library answer with [answer], and hands its result back. */
    private fun signIn(answer: (Intent) -> Pair<Int, Intent?>): Triple<SignInHost, AuthFeature, List<AuthFeatureEvent>> {
        // setup drives the activity through create, start and resume, so a fragment can be
        // committed to it at once.
        val host = Robolectric.buildActivity(SignInHost::class.java).setup().get()
        // The activity's features factories hold the factory, and it the feature's component, for the activity's life.
        host.authFeatureFactory = AuthFeatureFactory { host.projectFeatureDependencies }
        // The factory's lambda returns the host's lazy dependencies, so the feature is wired to
        // the same facade and analytics that the test checks later.
        val feature = host.authFeatureFactory.create()
        val events = mutableListOf<AuthFeatureEvent>()
        // An unconfined scope starts collecting at once on the test thread, before the screen is
        // added, and appends each event on whichever thread emits it.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { feature.authEvents.collect { events += it } }

        // commitNow attaches the fragment synchronously; idling the main looper then runs what it
        // posted, which must include starting the sign-in activity for a result.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, AuthFragment()).commitNow()
        ShadowLooper.idleMainLooper()
        // Null if the fragment started nothing for a result, and in that case reading intent fails
        // the test here.
        val started = shadowOf(host).nextStartedActivityForResult
        val (code, data) = answer(started.intent)
        // The answer is delivered as if the started activity had finished with it, and the looper
        // is idled so the result is handled before signIn returns.
        shadowOf(host).receiveResult(started.intent, code, data)
        ShadowLooper.idleMainLooper()
        // Stops the collector so it does not outlive the test; events already collected stay in
        // the list.
        scope.cancel()
        return Triple(host, feature, events)
    }

    /**
     * Runs the sign-in library's own activity on the started intent and hands back the result code
     * and intent that activity set, so the answer is the library's.
     */
    @Test
    fun theTestUsersTokenReachesTheFacadeAndTheFeatureTellsItWasSaved() {
        val (host, _, events) = signIn { intent ->
            val library = Robolectric.buildActivity(YandexAuthSdkActivity::class.java, intent).setup().get()
            shadowOf(library).resultCode to shadowOf(library).resultIntent
        }
        val state = host.projectFeatureDependencies.authFacade.currentState
        assertTrue(state is TokenState.Authorized)
        assertEquals(listOf(AuthFeatureEvent.SavedToken), events)
        // Order matters: the request name must come before the granted outcome.
        assertEquals(listOf("authorization_requested", "authorization_happened_granted"), host.sent)
    }

    @Test
    fun aCancelledSignInLeavesTheUserSignedOut() {
        // A cancelled code with no data must leave the facade signed out, with only the cancel
        // event and its analytics name following the request.
        val (host, _, events) = signIn { Activity.RESULT_CANCELED to null }
        assertFalse(host.projectFeatureDependencies.authFacade.isAuthorized)
        assertEquals(listOf(AuthFeatureEvent.AuthCancelled), events)
        assertEquals(listOf("authorization_requested", "authorization_happened_cancelled"), host.sent)
    }
}
