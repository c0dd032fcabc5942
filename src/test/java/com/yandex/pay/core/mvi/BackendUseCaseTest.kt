/*
 * Checks BackendUseCase's three steps through a subclass that turns an Int into text, calls a
 * supplied answer, and scales the reply by ten. Failures must come back inside the Result instead
 * of being thrown, whether the backend fails or the request cannot be built. A refused request
 * must never reach performRequest. Every dispatcher is Unconfined, so execute runs on the test's
 * thread.
 */
package com.yandex.pay.core.mvi

import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BackendUseCaseTest {

    private val dispatchers = object : CoroutineDispatchers {
        override val main = Dispatchers.Unconfined
        override val mainImmediate = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
    }

    /** Sends the number as text; the backend answers with its length, which becomes a Long. */
    private inner class Lengths(private val answer: (String) -> Result<Int>) :
        BackendUseCase<Int, Long, String, Int>(dispatchers) {
        val requests = mutableListOf<String>()
        /**
         * require throws IllegalArgumentException for negative params before any request is made,
         * so -1 never reaches performRequest.
         */
        override fun transformRequest(params: Int): String = require(params >= 0) { "negative" }.let { params.toString() }
        /**
         * Records each request before answering, so the test can see which calls reached the
         * backend.
         */
        override suspend fun performRequest(request: String): Result<Int> = answer(request.also(requests::add))
        override fun transformResponse(response: Int): Long = response * 10L
    }

    @Test
    fun failuresComeBackAsResultsWithoutARequest() = runBlocking {
        val down = IllegalStateException("down")
        val useCase = Lengths { Result.failure(down) }
        assertEquals(down, useCase.execute(1).exceptionOrNull())

        val refused = useCase.execute(-1)
        assertTrue(refused.exceptionOrNull() is IllegalArgumentException)
        // Only the request for 1 was made; the refused -1 left no trace.
        assertEquals(listOf("1"), useCase.requests)
    }
}
