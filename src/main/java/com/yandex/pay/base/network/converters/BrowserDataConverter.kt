/*
 * Copies the domain BrowserData field by field into the BrowserDataDto sent to the backend, with
 * no value changed. It covers window and screen size, time zone, color depth, language and the
 * Java flag.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.transaction.BrowserData
import com.yandex.pay.core.mvi.usecases.converter.OneWayConverter
import com.yandex.pay.core.network.models.BrowserDataDto
import javax.inject.Inject

internal class BrowserDataConverter @Inject constructor() : OneWayConverter<BrowserData, BrowserDataDto> {

    override fun convert(from: BrowserData) = BrowserDataDto(
        windowHeight = from.windowHeight,
        windowWidth = from.windowWidth,
        screenHeight = from.screenHeight,
        screenWidth = from.screenWidth,
        timeZone = from.timeZone,
        colorDepth = from.colorDepth,
        language = from.language,
        javaEnabled = from.javaEnabled,
    )
}
