/*
 * Holds one value of T that can be read, replaced or dropped.
 */
package com.yandex.pay.core.utils.cache

interface Cache<T> {

    fun get(): T?

    fun save(value: T)

    fun drop()
}
