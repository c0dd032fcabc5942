/*
 * Describes a POST to api/v1/orders/render that carries the render DTO as a JSON object body.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.RenderRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class RenderRequest(private val renderRequest: RenderRequestDto) : Request() {
    override val requestName = "render"
    override val method = RestMethod.POST
    override val requestPath = "api/v1/orders/render"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * The default Json encodes the DTO again on each call, and jsonObject throws if the DTO
     * doesn't encode to an object.
     */
    override fun params() = Json.encodeToJsonElement(renderRequest).jsonObject
}
