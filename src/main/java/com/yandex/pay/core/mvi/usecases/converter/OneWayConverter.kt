/*
 * Converts a value of one type into another, with no way back.
 */
package com.yandex.pay.core.mvi.usecases.converter

interface OneWayConverter<From, To> {
    fun convert(from: From): To
}
