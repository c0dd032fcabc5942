/*
 * Pairs two optional logo items, short and circle; either may be null.
 */
package com.yandex.pay.base.core.models.cards

public data class BankLogo(
    public val shortLogo: BankLogoItem?,
    public val circleLogo: BankLogoItem?,
)
