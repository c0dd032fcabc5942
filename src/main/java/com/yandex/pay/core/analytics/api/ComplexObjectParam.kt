/*
 * Builds structured analytics params. buildParam runs its block on a fresh ComplexParamBuilder.
 * The block's string, appendArray and appendObject calls fill a map of named values, which is then
 * wrapped as one object param.
 */
package com.yandex.pay.core.analytics.api

/**
 * The structured params of an event: an object of named [ComplexValue]s, built with [buildParam].
 */
class ComplexObjectParam(private val value: ComplexValue.Object) {

    @Suppress("UNCHECKED_CAST")
    fun unWrapArgs(): Map<String, Any> = value.unWrapArgs() as Map<String, Any>
}

class ComplexParamBuilder {
    /**
     * A LinkedHashMap keeps params in the order they were first added. Reusing a name replaces the
     * earlier value but keeps its original position.
     */
    internal val params = LinkedHashMap<String, ComplexValue>()

    fun appendArray(name: String, items: () -> List<ComplexValue>) {
        params[name] = ComplexValue.Array(items())
    }

    fun appendObject(name: String, value: () -> ComplexValue) {
        params[name] = value()
    }

    fun toObject(map: Map<String, String>): ComplexValue =
        ComplexValue.Object(map.mapValues { ComplexValue.StringParam(it.value) })
}

fun ComplexParamBuilder.string(name: String, value: String) {
    params[name] = ComplexValue.StringParam(value)
}

fun buildParam(block: ComplexParamBuilder.() -> Unit): ComplexObjectParam =
    ComplexObjectParam(ComplexValue.Object(ComplexParamBuilder().apply(block).params))
