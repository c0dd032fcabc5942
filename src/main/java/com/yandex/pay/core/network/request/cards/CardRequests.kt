/*
 * Three card requests: parameterless GETs for payment methods and bank logos, and a POST that
 * sends a card sync DTO as JSON.
 */
package com.yandex.pay.core.network.request.cards

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Keeps the base's empty headers and params, so only the path and name tell it apart from
 * GetBankLogosRequest.
 */
internal class GetPaymentMethodsRequest : Request() {
    override val requestName = "payment_methods"
    override val method = RestMethod.GET
    override val requestPath = "api/mobile/v1/payment_methods"
    override val requestEncoding = RequestEncoding.Query
}

internal class GetBankLogosRequest : Request() {
    override val requestName = "bank_logos"
    override val method = RestMethod.GET
    override val requestPath = "api/mobile/v1/bank_logos"
    override val requestEncoding = RequestEncoding.Query
}

internal class SyncCardRequest(private val dto: SyncUserCardRequestDto) : Request() {
    override val requestName = "sync_card"
    override val method = RestMethod.POST
    override val requestPath = "api/mobile/v1/cards/sync"
    override val requestEncoding = RequestEncoding.Body
    /**
     * Encoded with default Json, whose encodeDefaults is off, so properties still at their
     * defaults are not sent.
     */
    override fun params() = Json.encodeToJsonElement(dto).jsonObject
}
