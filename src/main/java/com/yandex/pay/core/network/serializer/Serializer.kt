package com.yandex.pay.core.network.serializer

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

interface Serializer {
    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String
    fun <T> decode(deserializer: DeserializationStrategy<T>, string: String): T
}
