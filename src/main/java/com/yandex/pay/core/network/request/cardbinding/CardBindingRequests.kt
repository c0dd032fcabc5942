/*
 * Defines the three card-binding calls as Request objects. The create and status calls send the
 * user's OAuth token and a service token in their own headers, built by trustHeaders. The verify
 * call sends only the OAuth header and uses a different path prefix. Create and verify post their
 * DTO as a JSON body, and the status check carries the binding id in its path.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/** Trust's calls carry the user's token and the service token themselves. */
private fun trustHeaders(oAuthToken: String, serviceToken: String) =
    mapOf("Authorization" to "OAuth $oAuthToken", "X-Service-Token" to serviceToken)

internal class NewCardBindingRequest(
    private val dto: NewCardBindingRequestDto,
    oAuthToken: String,
    serviceToken: String,
) : Request() {
    // Headers are built once, at construction, so a different token needs a new request object.
    override val headers = trustHeaders(oAuthToken, serviceToken)
    override val requestName = "new_card_binding"
    override val method = RestMethod.POST
    override val requestPath = "bindings/v2.0/bindings"
    override val requestEncoding = RequestEncoding.Body
    // Default Json has encodeDefaults off, so DTO properties left at their defaults are absent
    // from the body.
    override fun params() = Json.encodeToJsonElement(dto).jsonObject
}

internal class CheckCardBindingRequest(bindingId: String, oAuthToken: String, serviceToken: String) : Request() {
    override val headers = trustHeaders(oAuthToken, serviceToken)
    override val requestName = "check_card_binding"
    override val method = RestMethod.GET
    /**
     * The binding id becomes the last path segment unchanged; params() stays the base's empty
     * object.
     */
    override val requestPath = "bindings/v2.0/bindings/$bindingId"
    override val requestEncoding = RequestEncoding.Query
}

internal class VerifyCardBindingRequest(private val dto: VerifyBindingRequestDto, oAuthToken: String) : Request() {
    override val headers = mapOf("Authorization" to "OAuth $oAuthToken")
    override val requestName = "verify_card_binding"
    override val method = RestMethod.POST
    override val requestPath = "api/mobile/v1/bindings/verify"
    override val requestEncoding = RequestEncoding.Body
    override fun params() = Json.encodeToJsonElement(dto).jsonObject
}
