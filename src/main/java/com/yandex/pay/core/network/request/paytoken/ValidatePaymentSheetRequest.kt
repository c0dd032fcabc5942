/*
 * Describes the payment-sheet validation call: a POST to api/mobile/v1/validate that sends the
 * given DTO as a JSON body.
 */
package com.yandex.pay.core.network.request.paytoken

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.paytoken.ValidatePaymentSheetDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class ValidatePaymentSheetRequest(private val validatePaymentSheetDto: ValidatePaymentSheetDto) : Request() {
    override val requestName = "validate"
    override val method = RestMethod.POST
    override val requestPath = "api/mobile/v1/validate"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Uses the default Json configuration, so the body keys follow the DTO's serial names and
     * properties left at their defaults are omitted.
     */
    override fun params() = Json.encodeToJsonElement(validatePaymentSheetDto).jsonObject
}
