package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

/** A bank logo's URLs for the light and the dark theme. */
data class BankLogoItem(
    val light: String?,
    val dark: String?,
)

/** The dark theme's URL where the theme is dark and it is given, else the light one. */
fun BankLogoItem.getAvailableUrl(isDarkMode: Boolean): String? = if (isDarkMode) dark ?: light else light

fun BankLogo.getAvailableUrl(isDarkMode: Boolean): String? = shortLogo?.getAvailableUrl(isDarkMode)

fun BankLogo.toUserCardContractBankLogo(): UserCardInfo.BankLogo = UserCardInfo.BankLogo(shortLogo?.light)
