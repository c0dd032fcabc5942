/*
 * Turns the result link sent back by the payment page into a YPayResult. The "result" query
 * parameter chooses the case. Metadata, when present, is attached to success and failure results
 * but not to cancellation.
 */
package com.yandex.pay.internal.strategy.chrome.presentation

import android.net.Uri
import com.yandex.pay.Metadata
import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult

internal object UriResultParser {
    private const val STATUS_KEY = "result"

    private const val ORDER_ID_KEY = "orderId"
    private const val METADATA_KEY = "metadata"
    private const val MESSAGE_KEY = "message"

    private const val ERROR_REASON = "reason"

    private const val SUCCESS_STATUS = "success"
    private const val FAILURE_STATUS = "failure"
    private const val ERROR_STATUS = "error"
    private const val CANCEL_STATUS = "cancel"
    private const val ABORT_STATUS = "abort"

    internal fun convertResult(data: Uri): YPayResult {
        // Read once and shared by every non-cancel branch. A missing parameter gives null
        // metadata.
        val metadata = data.getQueryParameter(METADATA_KEY)?.let(::Metadata)

        return when (data.getQueryParameter(STATUS_KEY)) {
            SUCCESS_STATUS -> {
                val orderId = data.getQueryParameter(ORDER_ID_KEY)?.let(::OrderId)
                // A success status without an orderId is downgraded to a Failure, so Success
                // always carries an order id.
                if (orderId != null) {
                    YPayResult.Success(
                        orderId = orderId,
                        metadata = metadata
                    )
                } else {
                    YPayResult.Failure(
                        errorMsg = "Broken result. order id is not provided",
                        metadata = metadata
                    )
                }
            }
            ERROR_STATUS,
            FAILURE_STATUS -> YPayResult.Failure(
                errorMsg = data.getQueryParameter(MESSAGE_KEY) ?: data.getQueryParameter(ERROR_REASON) ?: "",
                metadata = metadata
            )
            // Both cancel and abort map to the same Cancelled result, which carries no metadata.
            CANCEL_STATUS,
            ABORT_STATUS -> YPayResult.Cancelled
            else -> YPayResult.Failure(
                errorMsg = "Broken result link. result state is invalid or not provided",
                metadata = metadata
            )
        }
    }
}
