/*
 * Hides JSON text conversion behind explicit strategies, with reified helpers that find the
 * strategy from the type.
 */
package com.yandex.pay.core.network.serializer

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.serializer

interface Serializer {
    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String
    fun <T> decode(deserializer: DeserializationStrategy<T>, string: String): T
}

/**
 * serializer<T>() resolves at the call site, so encodeToJson(dto) needs no strategy argument.
 */
inline fun <reified T> Serializer.encodeToJson(value: T): String = encode(serializer<T>(), value)

inline fun <reified T> Serializer.decodeFromJson(string: String): T = decode(serializer<T>(), string)
