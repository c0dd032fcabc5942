/*
 * Forwards the two session lifecycle callbacks to the middleware binder, one call each, and keeps
 * no state of its own.
 */
package com.yandex.pay.domain.usecases.session

import com.yandex.pay.base.core.contracts.ISessionEventsHandler
import com.yandex.pay.base.data.middleware.MiddlewareBinder
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

/**
 * The session's middlewares run from its creation until its deletion.
 */
@SessionScope
internal class SessionEventsHandlerImpl @Inject constructor(
    private val middlewareBinder: MiddlewareBinder,
) : ISessionEventsHandler {

    /**
     * Each callback returns whatever the binder's call returns.
     */
    override fun onSessionCreated() = middlewareBinder.bind()

    override fun onSessionDeleted() = middlewareBinder.unbind()
}
