package com.yandex.pay.base.core.models.cards

import androidx.annotation.DrawableRes
import com.yandex.pay.base.R
import com.yandex.pay.core.network.models.cards.CardId

/**
 * A card bound to the user. A card whose network or auth methods the merchant does not allow is
 * kept, with isEnabled false.
 */
data class UserCard(
    val id: CardId,
    val trustCardId: String?,
    val last4Digits: String,
    val cardNetwork: CardNetwork,
    val issuerBank: String,
    val bankLogo: BankLogo?,
    val isEnabled: Boolean,
    val yaBankData: YaBankData,
) : UserPaymentMethod {

    override fun extractUserPaymentMethodId(): UserPaymentMethod.Id = UserPaymentMethod.Id(id.value)
}

/** The card's ties to Yandex's bank: a Plus card, a card issued with Sber. */
data class YaBankData(
    val isPlus: Boolean,
    val isSberbank: Boolean,
    val isPro: Boolean = false,
    val isSplit: Boolean = false,
    val isYaBank: Boolean = false,
    val isOwner: Boolean = false,
)

enum class CardNetwork {
    AMEX, DISCOVER, JCB, MAESTRO, MASTERCARD, MIR, UNIONPAY, UZCARD, VISA, VISA_ELECTRON, UNKNOWN;

    val lowercaseName: String get() = name.lowercase()

    /** The network's logo; 0 for an unknown network. */
    @get:DrawableRes
    val logoImageRes: Int
        get() = when (this) {
            VISA, VISA_ELECTRON -> R.drawable.ypay_ic_network_visa
            MASTERCARD -> R.drawable.ypay_ic_network_mastercard
            MAESTRO -> R.drawable.ypay_ic_network_maestro
            MIR -> R.drawable.ypay_ic_network_mir
            AMEX, DISCOVER, JCB, UNIONPAY, UZCARD -> R.drawable.ypay_ic_network_other
            UNKNOWN -> 0
        }
}

sealed interface UserCardState {
    object Initial : UserCardState
    object Error : UserCardState
    data class Data(val value: List<UserCard>) : UserCardState
}
