/*
 * Feeds TrxPollingHandler one transaction response at a time and records every state it emits into
 * a list. Each call also returns a PollingStep that tells the poller whether to poll again. The
 * poll helper gives each response a new version unless told to reuse the last one, so the tests
 * can show how the handler reacts to a repeated version, to each status, and to each failure
 * reason code.
 */
package com.yandex.pay.base.core

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.network.transaction.TrxPollingHandler
import com.yandex.pay.core.network.models.AfsChallengeParams
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.TrxDto
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.core.network.polling.PollingStep
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The polling rules: each changed status of a transaction becomes its state, and tells the poller whether to go on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrxPollingHandlerTest {

    private val states = mutableListOf<TransactionState>()
    /**
     * The handler emits states through this collector, which appends them to the list in order.
     */
    private val handler = TrxPollingHandler(FlowCollector { states += it })
    /**
     * The version stays in the field across calls within a test, so it keeps rising even inside
     * loops.
     */
    private var version = 0

    private fun poll(
        status: String,
        action: String? = null,
        actionUrl: String? = null,
        reasonCode: String? = null,
        afsUrl: String? = null,
        sameVersion: Boolean = false,
    ): PollingStep = runBlocking {
        // The first call sends version 1; with sameVersion the previous number is sent again, e.g.
        // 1 then 1.
        if (!sameVersion) version++
        handler(
            CheckTrxResponseDto(
                TrxDto(version, status, TransactionId("t1"), afsUrl?.let { AfsChallengeParams(it) }, action, actionUrl, reasonCode),
            ),
        )
    }

    @Test
    fun anUnchangedVersionIsIgnored() {
        assertEquals(PollingStep.Retry, poll("NEW"))
        // The FAILED status comes with the same version, so it is ignored: Retry is returned and
        // no state is added.
        assertEquals(PollingStep.Retry, poll("FAILED", reasonCode = "CARD_EXPIRED", sameVersion = true))

        assertEquals(listOf<TransactionState>(TransactionState.Initial), states)
    }

    @Test
    fun eachStatusMapsToItsState() {
        assertEquals(PollingStep.Retry, poll("NEW"))
        assertEquals(PollingStep.Retry, poll("FINGERPRINTING", actionUrl = "http://127.0.0.1/fp"))
        assertEquals(PollingStep.Retry, poll("THREEDS_CHALLENGE", actionUrl = "http://127.0.0.1/3ds"))
        // For an AFS challenge the state takes afsUrl, not actionUrl.
        assertEquals(PollingStep.Retry, poll("TFA_CHALLENGE", action = "AFS_CHALLENGE", actionUrl = "http://127.0.0.1/x", afsUrl = "http://127.0.0.1/afs"))
        // A split frame's URL gets fixed query parameters added to it, as the expected state
        // shows.
        assertEquals(PollingStep.Retry, poll("THREEDS_CHALLENGE", action = "SPLIT_IFRAME", actionUrl = "http://127.0.0.1/split"))
        // PROCESSING adds no state, so eight polls give seven states.
        assertEquals(PollingStep.Retry, poll("PROCESSING"))
        assertEquals(PollingStep.Done, poll("AUTHORIZED"))
        // CHARGED also becomes Authorized and ends the polling, like AUTHORIZED.
        assertEquals(PollingStep.Done, poll("CHARGED"))

        assertEquals(
            listOf(
                TransactionState.Initial,
                TransactionState.Fingerprinting("http://127.0.0.1/fp"),
                TransactionState.ThreeDSChallenge("http://127.0.0.1/3ds"),
                TransactionState.ThreeDSChallenge("http://127.0.0.1/afs"),
                TransactionState.ThreeDSChallenge(
                    "http://127.0.0.1/split?showErrorScreen=false&showHeader=false&layout=withPaddings&showChangePhone=false",
                ),
                TransactionState.Authorized,
                TransactionState.Authorized,
            ),
            states,
        )
    }

    @Test
    fun eachReasonCodeOfAFailureMapsToItsError() {
        // Every code of the enum is sent by its name, and each FAILED response ends the polling.
        TransactionError.ErrorReasonCode.Code.values().forEach { code ->
            assertEquals(PollingStep.Done, poll("FAILED", reasonCode = code.name))
            // The cast fails the test if the last state is not an error carrying a reason code.
            val error = (states.last() as TransactionState.Error).exception as TransactionError.ErrorReasonCode
            assertEquals(code, error.reasonCode)
            // Only an order that outlived its time closes the way back to the merchant.
            assertEquals(code != TransactionError.ErrorReasonCode.Code.ORDER_TTL_REACHED, error.navigateBackEnabled)
        }
        // A code that is not in the enum maps to TransactionError.Other.
        poll("FAILED", reasonCode = "SOMETHING_ELSE")
        assertTrue((states.last() as TransactionState.Error).exception is TransactionError.Other)
    }
}
