/*
 * Maps a backend bank logo to the domain BankLogo, turning each of its two optional logo variants
 * into a light and dark item pair.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.BankLogoItem
import com.yandex.pay.core.mvi.usecases.converter.OneWayConverter
import com.yandex.pay.core.network.models.BankLogoDto
import com.yandex.pay.core.network.models.BankLogoItemDto
import javax.inject.Inject

internal class BankLogosConverter @Inject constructor() : OneWayConverter<BankLogoDto, BankLogo> {

    /**
     * A missing variant stays null instead of failing, so either logo may be absent.
     */
    override fun convert(from: BankLogoDto) = BankLogo(
        shortLogo = from.shortLogo?.let(::item),
        circleLogo = from.circleLogo?.let(::item),
    )

    private fun item(dto: BankLogoItemDto) = BankLogoItem(light = dto.light, dark = dto.dark)
}
