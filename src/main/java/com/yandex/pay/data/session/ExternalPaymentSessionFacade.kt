/*
 * Keeps one payment session per PaymentSessionKey in a concurrent map. A session is built through
 * the ExternalSessionComponent factory on first request and reused afterwards. Both public getters
 * go through getSessionInternal. clearSessionWithKey and clearSession(PaymentSession) also notify
 * the session's lifecycle observer of deletion, while the PaymentSessionController overrides only
 * drop map entries.
 */
package com.yandex.pay.data.session

import com.yandex.pay.BoltPaymentSession
import com.yandex.pay.InternalActivityDependencies
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.PaymentSession
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.YPayConfig
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.data.config.ConfigConverter
import com.yandex.pay.di.session.ExternalSessionComponent
import com.yandex.pay.session.PaymentSessionController
import com.yandex.pay.toBoltSession
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@SdkScope
internal class ExternalPaymentSessionFacade @Inject constructor(
    private val sessionComponentFactory: ExternalSessionComponent.Factory,
    private val configConverter: ConfigConverter,
) : PaymentSessionController {

    private val sessionMap = ConcurrentHashMap<PaymentSessionKey, PaymentSession>()

    override fun clearAllSessions() = sessionMap.clear()

    /**
     * Unlike clearSessionWithKey, this removes the entry without calling onSessionDelete;
     * clearAllSessions likewise skips every observer.
     */
    override fun clearSession(sessionKey: PaymentSessionKey) {
        sessionMap.remove(sessionKey)
    }

    fun getSessionWithConfig(
        sessionKey: PaymentSessionKey,
        config: YPayConfig,
    ): PaymentSession = getSessionInternal(
        sessionKey = sessionKey,
        config = configConverter.convert(config)
    )

    fun sessionComponent(
        sessionKey: PaymentSessionKey,
        config: BaseConfig,
        internalActivityDependencies: InternalActivityDependencies?,
        internalSessionDependencies: InternalSessionDependencies?,
    ): ExternalSessionComponent {
        // If a session already exists for the key, the config and dependencies passed here are
        // ignored. The final cast throws ClassCastException if the component is not an
        // ExternalSessionComponent.
        return getSessionInternal(
            sessionKey = sessionKey,
            config = config,
            internalActivityDependencies = internalActivityDependencies,
            internalSessionDependencies = internalSessionDependencies
        ).toBoltSession().sessionComponent as ExternalSessionComponent
    }

    /**
     * A key with no stored session makes the whole safe-call chain a no-op, so nothing is
     * notified.
     */
    fun clearSessionWithKey(sessionKey: PaymentSessionKey) {
        sessionMap.remove(sessionKey)
            ?.toBoltSession()
            ?.sessionComponent
            ?.sessionLifecycleObserver
            ?.onSessionDelete()
    }

    /**
     * Looks the session up by a linear scan comparing values with equals. A session that is not in
     * the map is silently ignored.
     */
    fun clearSession(session: PaymentSession) {
        sessionMap.entries
            .find { it.value == session }
            ?.key
            ?.let(::clearSessionWithKey)
    }

    /**
     * A hit returns the stored session untouched. On a miss, the component is created and notified
     * of creation before the wrapped session is published.
     */
    private fun getSessionInternal(
        sessionKey: PaymentSessionKey,
        config: BaseConfig,
        internalActivityDependencies: InternalActivityDependencies? = null,
        internalSessionDependencies: InternalSessionDependencies? = null,
    ): PaymentSession = sessionMap[sessionKey]
        ?: sessionComponentFactory.create(
            sessionKey,
            config,
            internalActivityDependencies,
            internalSessionDependencies,
        ).also {
            it.sessionLifecycleObserver.onSessionCreate(false)
        }.let {
            // putIfAbsent makes concurrent callers for one key all receive whichever session was
            // stored first. A session built by a caller that lost that race is returned to nobody.
            BoltPaymentSession(it) as PaymentSession
        }.let { session ->
            sessionMap.putIfAbsent(sessionKey, session) ?: session
        }
}
