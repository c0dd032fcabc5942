/*
 * Starts a transaction on a checkout order by POSTing the DTO as JSON to that order's transactions
 * path.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class StartTransactionRequest(
    checkoutOrderId: String,
    private val dto: StartTrxRequestDto,
) : Request() {
    override val requestName = "start_transaction"
    override val method = RestMethod.POST
    /**
     * For order id "42" the path is api/v1/orders/42/transactions; the id is inserted unchanged.
     */
    override val requestPath = "api/v1/orders/$checkoutOrderId/transactions"
    override val requestEncoding = RequestEncoding.Body
    /**
     * Default Json omits properties still at their defaults.
     */
    override fun params() = Json.encodeToJsonElement(dto).jsonObject
}
