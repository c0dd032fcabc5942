/*
 * Implements Serializer on a single kotlinx Json instance per object, used for both encoding and
 * decoding.
 */
package com.yandex.pay.core.network.serializer.kotlin

import com.yandex.pay.core.network.serializer.Serializer
import javax.inject.Inject
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** JSON through kotlinx.serialization; fields the SDK does not know are skipped. */
class KotlinSerializer @Inject constructor() : Serializer {
    /**
     * ignoreUnknownKeys stops decode from throwing on extra response fields. Other settings stay
     * at their defaults, so defaulted values are not written on encode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun <T> encode(serializer: SerializationStrategy<T>, value: T): String =
        json.encodeToString(serializer, value)

    override fun <T> decode(deserializer: DeserializationStrategy<T>, string: String): T =
        json.decodeFromString(deserializer, string)
}
