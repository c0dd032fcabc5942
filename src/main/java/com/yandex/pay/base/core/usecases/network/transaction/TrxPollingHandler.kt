/*
 * Handles each response of a transaction status poll by mapping the transaction status to a
 * TransactionState, emitting it into the collector, and returning Retry to keep polling or Done to
 * stop. The last handled transaction is kept, so a response with an unchanged version is skipped
 * without emitting. Failures become an Error with a mapped reason, charged or authorized
 * transactions finish as Authorized, and challenge statuses emit a ThreeDSChallenge whose URL
 * depends on the action.
 */
package com.yandex.pay.base.core.usecases.network.transaction

import android.net.Uri

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.TrxDto
import com.yandex.pay.core.network.polling.PollingStep

import kotlinx.coroutines.flow.FlowCollector

internal class TrxPollingHandler(
    private val collector: FlowCollector<TransactionState>,
) : suspend (CheckTrxResponseDto) -> PollingStep {

    @Volatile
    private var lastStepTransaction: TrxDto? = null

    override suspend fun invoke(response: CheckTrxResponseDto): PollingStep {
        val transaction = response.transaction

        // Nothing changed since the previous poll
        if (lastStepTransaction?.version == transaction.version) return PollingStep.Retry

        // Recorded before branching, so if this call throws on a missing URL, a retried response
        // with the same version is skipped rather than handled again.
        lastStepTransaction = transaction

        when (transaction.status) {
            STATUS_FAILED -> {
                val transactionError = mapTransactionStateError(response)
                collector.emit(TransactionState.Error(transactionError))
                return PollingStep.Done
            }

            STATUS_CHARGED, STATUS_AUTHORIZED -> {
                collector.emit(TransactionState.Authorized)
                return PollingStep.Done
            }

            STATUS_NEW -> {
                collector.emit(TransactionState.Initial)
                return PollingStep.Retry
            }

            STATUS_FINGERPRINTING -> {
                // Fingerprinting requires an action URL; a null one throws
                // IllegalArgumentException out of this call.
                val actionUrl = requireNotNull(transaction.actionUrl)
                collector.emit(TransactionState.Fingerprinting(actionUrl))
                return PollingStep.Retry
            }

            // Both challenge statuses leave the when and continue to the URL selection below,
            // while any unlisted status keeps polling without emitting.
            STATUS_TFA_CHALLENGE,
            STATUS_THREEDS_CHALLENGE,
                -> Unit

            else -> return PollingStep.Retry
        }

        val actionUrl = when (transaction.action) {
            // For the split iframe action, display query parameters are appended to the
            // transaction's action URL.
            ACTION_SPLIT_IFRAME -> Uri.parse(transaction.actionUrl)
                .buildUpon()
                .appendQueryParameter("showErrorScreen", "false")
                .appendQueryParameter("showHeader", "false")
                .appendQueryParameter("layout", "withPaddings")
                .appendQueryParameter("showChangePhone", false.toString())
                .build()
                .toString()

            // An AFS challenge takes its URL from afsChallengeParams, and that value is null when
            // those params are absent.
            ACTION_AFS_CHALLENGE -> response.transaction.afsChallengeParams?.url
            else -> transaction.actionUrl
        }

        // If a branch produced null, IllegalArgumentException is thrown here and no challenge
        // state is emitted.
        requireNotNull(actionUrl)

        collector.emit(TransactionState.ThreeDSChallenge(actionUrl))

        // Polling goes on after a challenge, so the outcome arrives in a later response with a new
        // version.
        return PollingStep.Retry
    }

    /**
     * A recognised reasonCode yields ErrorReasonCode and anything else yields Other; both wrap the
     * same generic Throwable as details.
     */
    private fun mapTransactionStateError(response: CheckTrxResponseDto): TransactionError {
        val errorDetails = Throwable("failed transaction status")
        val code = TransactionError.ErrorReasonCode.Code.searchReasonCode(response.transaction.reasonCode)

        return if (code != null) {
            // Only ORDER_TTL_REACHED disables navigating back; every other recognised code allows
            // it.
            val merchantAccessReachable = when (code) {
                TransactionError.ErrorReasonCode.Code.ORDER_TTL_REACHED -> false
                else -> true
            }
            TransactionError.ErrorReasonCode(
                exception = errorDetails,
                reasonCode = code,
                navigateBackEnabled = merchantAccessReachable,
            )
        } else {
            TransactionError.Other(errorDetails)
        }
    }

    private companion object {
        const val STATUS_FAILED = "FAILED"
        const val STATUS_CHARGED = "CHARGED"
        const val STATUS_AUTHORIZED = "AUTHORIZED"
        const val STATUS_NEW = "NEW"
        const val STATUS_FINGERPRINTING = "FINGERPRINTING"
        const val STATUS_TFA_CHALLENGE = "TFA_CHALLENGE"
        const val STATUS_THREEDS_CHALLENGE = "THREEDS_CHALLENGE"

        const val ACTION_SPLIT_IFRAME = "SPLIT_IFRAME"
        const val ACTION_AFS_CHALLENGE = "AFS_CHALLENGE"
    }
}
