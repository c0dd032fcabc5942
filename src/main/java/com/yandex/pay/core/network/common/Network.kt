/*
 * Sends one HTTP call per Request through the OkHttp client chosen by authorization and returns
 * the outcome as a Result instead of throwing. execute builds the OkHttp request with buildCall
 * and runs it synchronously. A non-2xx answer is turned into an HttpException carrying the reason
 * that reasonCode extracts. A 2xx body goes to the injected serializer. Connection, HTTP and parse
 * failures each map to their own NetworkException subtype. The call blocks its thread;
 * NetworkFacade moves it to the IO dispatcher.
 */
package com.yandex.pay.core.network.common

import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import com.yandex.pay.core.network.serializer.Serializer
import java.io.IOException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One backend: a base URL and the two OkHttp clients. Runs a [Request] (blocking) and reads the
 * answer with the given deserializer; every failure comes back as a [NetworkException].
 */
abstract class Network(
    private val baseUrl: String,
    private val clients: Map<OkHttpClientKey.Authorization, OkHttpClient>,
    private val serializer: Serializer,
) {

    fun <T> execute(
        request: Request,
        authorization: OkHttpClientKey.Authorization,
        deserializer: DeserializationStrategy<T>,
    ): Result<T> {
        // getValue throws NoSuchElementException when the key is absent; SessionNetworkModule
        // binds both YES and NO.
        val client = clients.getValue(authorization)
        val body = try {
            // use closes the response on every path, including the early return below, so the
            // connection is released.
            client.newCall(buildCall(request)).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    // The full body is kept beside the status and the parsed reason; for example,
                    // status 400 with {"reason_code":"X"} gives code 400 and reason X.
                    return Result.failure(NetworkException.HttpException(response.code, reasonCode(text), text))
                }
                text
            }
        } catch (e: IOException) {
            // Only IOException is turned into a ConnectionException; any other exception from
            // building or running the call propagates.
            return Result.failure(NetworkException.ConnectionException(e))
        }
        return try {
            Result.success(serializer.decode(deserializer, body))
        } catch (e: SerializationException) {
            Result.failure(NetworkException.ParseException(e))
        } catch (e: IllegalArgumentException) {
            Result.failure(NetworkException.ParseException(e))
        }
    }

    private fun buildCall(request: Request): okhttp3.Request {
        val params = request.params()
        // Trimming trailing slashes avoids a double slash: a base ending in "/" and the path
        // "v1/orders" join as base/v1/orders. toHttpUrl throws IllegalArgumentException for a
        // malformed result.
        val url = (baseUrl.trimEnd('/') + "/" + request.requestPath).toHttpUrl().newBuilder()
        if (request.requestEncoding == RequestEncoding.Query) {
            // Only non-null primitives become query parameters, and objects and arrays are
            // dropped. content drops JSON quotes, so "amount": 10 gives amount=10.
            params.forEach { (name, value) ->
                if (value is JsonPrimitive && value !is JsonNull) url.addQueryParameter(name, value.content)
            }
        }
        val body = when {
            // OkHttp rejects a body on GET. For other methods with Query encoding, the else branch
            // supplies an empty body because OkHttp requires one for POST and PUT.
            request.method == RestMethod.GET -> null
            // The whole params object is sent as one JSON document.
            request.requestEncoding == RequestEncoding.Body -> params.toString().toRequestBody(JSON)
            else -> ByteArray(0).toRequestBody(null)
        }
        val builder = okhttp3.Request.Builder().url(url.build()).method(request.method.name, body)
        // header replaces any earlier value with the same name, so a repeated name keeps the last
        // value.
        request.headers.forEach { (name, value) -> builder.header(name, value) }
        return builder.build()
    }

    /** The backend's error answers carry the reason under "reason_code". */
    private fun reasonCode(body: String): String? = try {
        (Json.parseToJsonElement(body).jsonObject["reason_code"] as? JsonPrimitive)?.content
    } catch (e: Exception) {
        // Unparsable text, a non-object body (jsonObject throws) or a non-primitive reason_code
        // all give a null reason.
        null
    }

    private companion object {
        /**
         * Parsed once and reused for every request body.
         */
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
