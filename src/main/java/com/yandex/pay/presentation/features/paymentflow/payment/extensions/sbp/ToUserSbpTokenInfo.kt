/*
 * Maps a stored SBP token to the display model used by the payment widgets, adding a cashback
 * amount that the caller supplies.
 */
package com.yandex.pay.presentation.features.paymentflow.payment.extensions.sbp

import com.yandex.pay.YPay
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.utils.getCode
import com.yandex.pay.core.strings.LanguageCode
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo

internal fun UserSbpToken.toUserSbpTokenInfo(
    cashback: UserSbpTokenInfo.Amount
): UserSbpTokenInfo = UserSbpTokenInfo(
    id = UserSbpTokenInfo.Id(id.value),
    bankLogo = bankLogo?.let {
        // Only the light circle logo is kept, so a token with a logo but no circle logo still gets
        // a BankLogo that holds null.
        UserSbpTokenInfo.BankLogo(it.circleLogo?.light)
    },
    bankName = when (YPay.locale.getCode()) {
        LanguageCode.RU -> bankName.ru
        LanguageCode.EN -> bankName.en
    },
    cashback = cashback
)
