/*
 * Describes a POST to api/v1/cashback that sends the given DTO as a JSON body, through the values
 * and params method that the base Request lets it override.
 */
package com.yandex.pay.core.network.request.cashback

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class CashbackRequest(private val cashbackRequestDto: CashbackRequestDto) : Request() {
    override val requestName = "cashback"
    override val method = RestMethod.POST
    override val requestPath = "api/v1/cashback"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * The default Json instance leaves out properties still at their default values, and
     * jsonObject throws if the DTO encodes to anything but an object.
     */
    override fun params() = Json.encodeToJsonElement(cashbackRequestDto).jsonObject
}
