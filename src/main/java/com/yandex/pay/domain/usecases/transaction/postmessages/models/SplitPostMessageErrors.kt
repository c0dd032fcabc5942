package com.yandex.pay.domain.usecases.transaction.postmessages.models

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionError.ErrorReasonCode.Code

/**
 * The split page's reason for a cancelled split as the payment's error: a timeout is the payment's
 * timeout, any other reason a failed acquiring; only a split refused with full payment still open
 * lets the payer go back and pay in full.
 */
internal fun SplitPostMessage.ErrorType.toErrorReasonCode(): TransactionError =
    TransactionError.ErrorReasonCode(
        exception = IllegalStateException("Split cancelled: $name"),
        reasonCode = if (this == SplitPostMessage.ErrorType.TIMEOUT) Code.PAYMENT_TIMEOUT else Code.TRANSACTION_AQCUIRING_ERROR,
        navigateBackEnabled = this == SplitPostMessage.ErrorType.REJECTED_WITH_FULLPAYMENT,
    )
