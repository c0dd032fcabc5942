package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.mvi.usecases.converter.OneWayConverter
import javax.inject.Inject

/** A currency as the backend names it: its ISO 4217 letters. */
internal class CurrencyCodeConverter @Inject constructor() : OneWayConverter<CurrencyCode, String> {
    override fun convert(from: CurrencyCode) = from.name
}
