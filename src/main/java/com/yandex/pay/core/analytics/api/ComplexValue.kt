/*
 * Models nested analytics parameters as a tree, where each unWrapArgs call recurses down to the
 * leaves. Object nodes become maps, Array nodes become lists, and AnyParam or StringParam leaves
 * return their raw value.
 */
package com.yandex.pay.core.analytics.api

/**
 * Описывает структуру параметров аналитики.
 * [unWrapArgs] преобразует иерархию объектов в обычные Map, List и значения.
 */
interface ComplexValue {

    fun unWrapArgs(): Any

    data class Object(
        val map: Map<String, ComplexValue>
    ) : ComplexValue {
        override fun unWrapArgs(): Any {
            // Each unwrap builds a fresh mutable map with the keys as given, so objects nested at
            // any depth come out as nested maps.
            return mutableMapOf<String, Any>().apply<MutableMap<String, Any>> {
                map.forEach { (key, value) ->
                    put(key, value.unWrapArgs())
                }
            }
        }
    }

    data class Array(
        val items: List<ComplexValue>,
    ) : ComplexValue {
        override fun unWrapArgs(): Any {
            return items.map { it.unWrapArgs() }
        }
    }

    data class AnyParam(
        val value: Any
    ) : ComplexValue {
        override fun unWrapArgs(): Any {
            return value
        }
    }

    data class StringParam(
        val value: String
    ) : ComplexValue {
        override fun unWrapArgs(): Any {
            return value
        }
    }
}
