package com.yandex.pay.core.network.request

import com.yandex.pay.core.network.common.RestMethod
import kotlinx.serialization.json.JsonObject

/** One backend call: its name (for logs), method, path below the network's base URL and params. */
abstract class Request {
    abstract val requestName: String
    abstract val method: RestMethod
    abstract val requestPath: String
    abstract val requestEncoding: RequestEncoding

    /** Headers of this request alone, such as a token that the caller gives. */
    open val headers: Map<String, String> = emptyMap()

    open fun params(): JsonObject = JsonObject(emptyMap())
}
