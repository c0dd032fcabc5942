/*
 * Describes order creation: a POST to api/v1/orders/create whose JSON body is the encoded create
 * DTO, alongside fixed values for the name, method, path and encoding.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class CreateRequest(private val createRequestDto: CreateRequestDto) : Request() {
    override val requestName = "create"
    override val method = RestMethod.POST
    override val requestPath = "api/v1/orders/create"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Encodes again with the default Json on every call; jsonObject throws if the result is not an
     * object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(createRequestDto).jsonObject
}
