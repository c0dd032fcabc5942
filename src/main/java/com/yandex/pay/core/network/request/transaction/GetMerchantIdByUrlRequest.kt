/*
 * Describes a GET to api/v1/orders/meta/by-payment-url whose parameters are built from the given
 * DTO and sent with Query encoding rather than in a body.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class GetMerchantIdByUrlRequest(
    private val getOrderByUrlRequestDto: GetMerchantIdByUrlRequestDto
) : Request() {
    override val requestName: String = "get_merchant_id_by_url"

    override val method: RestMethod = RestMethod.GET

    override val requestPath: String = "api/v1/orders/meta/by-payment-url"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query

    /**
     * Builds the parameter object from the DTO with the default Json, so properties left at their
     * defaults are dropped; jsonObject throws if the encoding is not an object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(getOrderByUrlRequestDto).jsonObject
}
