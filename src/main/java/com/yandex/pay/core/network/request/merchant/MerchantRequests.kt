/*
 * Three merchant look-ups share a base that fixes GET, query encoding and a single merchant_id
 * param, with the id set at construction. Each subclass only names the call and its path.
 */
package com.yandex.pay.core.network.request.merchant

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** A GET of what the backend knows of the merchant [merchantId]. */
internal abstract class MerchantRequest(private val merchantId: String) : Request() {
    override val method = RestMethod.GET
    override val requestEncoding = RequestEncoding.Query
    /**
     * Built on each call. GetPublicDataRequest("m1") gives {"merchant_id":"m1"}, which Query
     * encoding places in the query string.
     */
    override fun params() = JsonObject(mapOf("merchant_id" to JsonPrimitive(merchantId)))
}

internal class GetPublicDataRequest(merchantId: String) : MerchantRequest(merchantId) {
    override val requestName = "public_data"
    override val requestPath = "api/v1/merchant/public-data"
}

internal class GetSplitMerchantDataRequest(merchantId: String) : MerchantRequest(merchantId) {
    override val requestName = "split_merchant_data"
    override val requestPath = "api/v1/merchant/split"
}

internal class GetButtonCashbackRequest(merchantId: String) : MerchantRequest(merchantId) {
    override val requestName = "button_cashback"
    override val requestPath = "api/v1/merchant/button-cashback"
}
