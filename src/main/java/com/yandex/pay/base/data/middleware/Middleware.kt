package com.yandex.pay.base.data.middleware

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Keeps a part of the session's data up to date while its job runs.
 */
interface Middleware {
    fun bindOnScope(scope: CoroutineScope): Job
}

interface MiddlewareBinder {
    fun bind()

    fun unbind()
}

/**
 * Runs every middleware of the session on the background scope; binding again first stops the
 * running ones.
 */
@SessionScope
internal class MiddlewareBinderImpl @Inject constructor(
    private val coroutineScopes: CoroutineScopes,
    private val middlewares: Set<@JvmSuppressWildcards Middleware>,
) : MiddlewareBinder {

    private var jobs: List<Job> = emptyList()

    @Synchronized
    override fun bind() {
        unbind()
        jobs = middlewares.map { it.bindOnScope(coroutineScopes.default) }
    }

    @Synchronized
    override fun unbind() {
        jobs.forEach { it.cancel() }
        jobs = emptyList()
    }
}
