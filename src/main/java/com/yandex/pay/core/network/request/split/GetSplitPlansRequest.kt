/*
 * Describes a POST to api/v1/split/plans that carries the split plans request DTO, encoded as a
 * JSON object, in the body.
 */
package com.yandex.pay.core.network.request.split

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class GetSplitPlansRequest(private val splitPlansRequestDto: SplitPlansRequestDto) : Request() {
    override val requestName = "get_split_plans"
    override val method = RestMethod.POST
    override val requestPath = "api/v1/split/plans"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Encodes with the default Json instance; jsonObject throws if the DTO's serializer yields a
     * non-object element.
     */
    override fun params() = Json.encodeToJsonElement(splitPlansRequestDto).jsonObject
}
