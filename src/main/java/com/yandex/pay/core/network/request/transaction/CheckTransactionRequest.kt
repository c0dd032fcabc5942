/*
 * Describes a GET that checks one transaction by putting its id into the path, and it overrides no
 * params.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class CheckTransactionRequest constructor(transactionId: String) : Request() {
    override val requestName = "check_transaction"
    override val method = RestMethod.GET
    /**
     * The id is inserted as given, so "42" yields api/v1/transactions/42.
     */
    override val requestPath = "api/v1/transactions/$transactionId"
    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
