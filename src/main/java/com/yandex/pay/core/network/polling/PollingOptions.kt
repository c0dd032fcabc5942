package com.yandex.pay.core.network.polling

import java.util.concurrent.TimeoutException
import kotlinx.coroutines.delay

/** Polls every [intervalMillis] until the handler is done, at most [maxAttempts] times. */
class PollingOptions(
    val intervalMillis: Long,
    val maxAttempts: Int,
)

/**
 * Calls [request] and hands each answer to [handler] until it says Done. A failed call ends the
 * polling with that failure; running out of attempts ends it with a timeout.
 */
suspend fun <T> PollingOptions.poll(
    request: suspend () -> Result<T>,
    handler: suspend (T) -> PollingStep,
): Result<Unit> {
    repeat(maxAttempts) { attempt ->
        if (attempt > 0) delay(intervalMillis)
        val response = request().getOrElse { return Result.failure(it) }
        if (handler(response) == PollingStep.Done) return Result.success(Unit)
    }
    return Result.failure(TimeoutException("no final answer after $maxAttempts polls"))
}
