package com.yandex.pay.base.core.models.cards

/** A card as the user typed it, before it is encrypted for binding; the year has four digits. */
data class NewCard(
    val cardNumber: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvn: String,
)

/** The card encrypted with the binding backend's public key, in Base64, and the OAEP hash it used. */
data class EncryptedCardData(
    val dataEncryptedBase64: String,
    val hashAlgorithm: String,
)
