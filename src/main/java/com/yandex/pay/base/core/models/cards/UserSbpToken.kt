package com.yandex.pay.base.core.models.cards

/**
 * Модель SBP токена.
 *
 * @property id Идентификатор токена.
 * @property name Имя банка.
 * @property memberId Идентификатор банка.
 * @property bankName Название банка.
 * @property issuerBank Наименование банка клиента.
 */
data class UserSbpToken(
    val id: Id,
    val name: String,
    val memberId: MemberId,
    val bankName: BankName,
    val issuerBank: String,
    val bankLogo: BankLogo?,
) : UserPaymentMethod {
    @JvmInline
    value class Id(val value: String)

    /**
     * A distinct wrapper keeps a bank member id from being passed as a token Id.
     */
    @JvmInline
    value class MemberId(val memberId: String)

    data class BankName(val en: String, val ru: String)

    /**
     * The payment method id reuses the token id string unchanged.
     */
    override fun extractUserPaymentMethodId(): UserPaymentMethod.Id {
        return UserPaymentMethod.Id(id.value)
    }
}
