package com.yandex.pay.core.mvi.usecases

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * One step of work, run on [dispatcher].
 */
abstract class UseCase<P, R>(private val dispatcher: CoroutineDispatcher) {

    protected abstract suspend fun run(params: P): R

    suspend fun execute(params: P): R = withContext(dispatcher) { run(params) }
}

/**
 * A stream of values, produced on [dispatcher].
 */
abstract class FlowUseCase<P, R>(private val dispatcher: CoroutineDispatcher) {

    protected abstract fun run(params: P): Flow<R>

    fun execute(params: P): Flow<R> = run(params).flowOn(dispatcher)
}

fun <R> FlowUseCase<Unit, R>.execute(): Flow<R> = execute(Unit)

@JvmName("executeFlow")
fun <R> execute(useCase: FlowUseCase<Unit, R>): Flow<R> = useCase.execute(Unit)

/**
 * A backend call: the params become a request, the request is performed in the background, and
 * its response becomes the result. Any failure is returned as a failed [Result].
 */
abstract class BackendUseCase<P, R, Req, Resp>(private val dispatchers: CoroutineDispatchers) {

    protected abstract fun transformRequest(params: P): Req

    protected abstract suspend fun performRequest(request: Req): Result<Resp>

    protected abstract fun transformResponse(response: Resp): R

    suspend fun execute(params: P): Result<R> = response(params).mapCatching(::transformResponse)

    /** The response to the request made from [params], as the backend gives it. */
    suspend fun response(params: P): Result<Resp> = withContext(dispatchers.io) {
        runCatching { transformRequest(params) }.fold({ performRequest(it) }, { Result.failure(it) })
    }
}

/**
 * Hands a domain call to the backend use case that serves it.
 */
abstract class BackendMediatorUseCase<P, R>(private val backendUseCase: BackendUseCase<P, *, *, R>) {

    suspend fun execute(params: P): Result<R> = backendUseCase.response(params)
}
