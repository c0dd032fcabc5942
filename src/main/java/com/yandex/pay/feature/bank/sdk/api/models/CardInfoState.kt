/*
 * Card states, where toPlusCardInfo maps NORMAL to Content and NEED_OPEN to NeedOpen.
 */
package com.yandex.pay.feature.bank.sdk.api.models

enum class CardInfoState {
    NORMAL, NEED_OPEN
}
