/*
 * Wire shapes for the card flows, read and written by kotlinx.serialization under the snake_case
 * names in each @SerialName. In the binding request a new card travels only as one encrypted
 * string. The answer gives a binding id, which the verify request and the status answer carry
 * until a card id appears. Saved cards and SBP tokens come back together as the user's payment
 * methods, and bank logos come back as optional light and dark strings.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The card as it is encrypted for binding; only the backend reads it. */
@Serializable
class NewCardDto(
    @SerialName("card_number") val cardNumber: String,
    @SerialName("expiration_month") val expirationMonth: String,
    @SerialName("expiration_year") val expirationYear: String,
    @SerialName("cvn") val cvn: String,
)

/**
 * The card is present only as the encrypted string, next to the hash algorithm's name, the service
 * token and a numeric region id.
 */
@Serializable
class NewCardBindingRequestDto(
    @SerialName("card_data_encrypted") val dataEncryptedBase64: String,
    @SerialName("hash_algo") val hashAlgorithm: String,
    @SerialName("service_token") val serviceToken: String,
    @SerialName("region_id") val regionId: Int,
)

/**
 * The binding's id sits one level down, under "binding", so parsing expects
 * {"binding":{"id":...}}.
 */
@Serializable
class NewCardBindingResponseDto(
    @SerialName("binding") val bindingData: BindingDataDto,
)

@Serializable
class BindingDataDto(
    @SerialName("id") val id: String,
)

/** Verify and check of a binding: the binding's status and, once bound, the card. */
@Serializable
class BindingStatusDto(
    @SerialName("binding_id") val bindingId: String,
    @SerialName("status") val status: String,
    @SerialName("card_id") val cardId: String? = null,
    @SerialName("action_url") val actionUrl: String? = null,
)

/**
 * Starts verification of a binding by its id from the binding answer; return_path is sent as
 * given.
 */
@Serializable
class VerifyBindingRequestDto(
    @SerialName("binding_id") val bindingId: String,
    @SerialName("return_path") val returnPath: String,
)

/**
 * No field has a default, so all three are always written, with trust_card_id as null when it is
 * absent under the default Json settings.
 */
@Serializable
class SyncUserCardRequestDto(
    @SerialName("card_id") val cardId: String,
    @SerialName("return_plain_card_data") val returnPlainCardData: Boolean,
    @SerialName("trust_card_id") val trustCardId: String?,
)

/**
 * Every field except allowed_auth_methods must be in the answer or decoding fails; a missing
 * auth-method list reads as empty. Expiry month and year are numbers here, unlike the strings in
 * NewCardDto.
 */
@Serializable
class UserCardDto(
    @SerialName("id") val id: String,
    @SerialName("trust_card_id") val trustCardId: String,
    @SerialName("last4") val last4: String,
    @SerialName("card_network") val cardNetwork: String,
    @SerialName("issuer_bank") val issuerBank: String,
    @SerialName("expiration_month") val expirationMonth: Int,
    @SerialName("expiration_year") val expirationYear: Int,
    @SerialName("allowed_auth_methods") val allowedAuthMethods: List<String> = emptyList(),
)

/**
 * "cards" is required, but "sbp_tokens" may be left out and then reads as an empty list, so a user
 * with cards and no tokens still parses.
 */
@Serializable
class PaymentMethodsDto(
    @SerialName("cards") val cards: List<UserCardDto>,
    @SerialName("sbp_tokens") val sbpTokens: List<SbpTokenDto> = emptyList(),
)

/**
 * An SBP token with the bank member it belongs to, whose name is given in two forms; every field
 * is required.
 */
@Serializable
class SbpTokenDto(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String,
    @SerialName("member_id") val memberId: String,
    @SerialName("member_name") val memberName: String,
    @SerialName("member_name_rus") val memberNameRus: String,
    @SerialName("issuer_bank") val issuerBank: String,
)

/** A bank's logos, short and round, each for a light and a dark theme. */
@Serializable
class BankLogoDto(
    @SerialName("short") val shortLogo: BankLogoItemDto? = null,
    @SerialName("circle") val circleLogo: BankLogoItemDto? = null,
)

/**
 * Either theme's logo may be missing and then reads as null, and the whole item may itself be
 * absent in BankLogoDto.
 */
@Serializable
class BankLogoItemDto(
    @SerialName("light") val light: String? = null,
    @SerialName("dark") val dark: String? = null,
)
