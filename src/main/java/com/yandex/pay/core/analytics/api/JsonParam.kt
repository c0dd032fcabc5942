/*
 * Wraps an org.json object or array so that either can be passed as one sealed parameter type.
 */
package com.yandex.pay.core.analytics.api

import org.json.JSONArray
import org.json.JSONObject

sealed interface JsonParam {

    data class JsonObject(
        val jsonString: JSONObject
    ) : JsonParam

    data class JsonArray(
        val jsonArray: JSONArray
    ) : JsonParam
}
