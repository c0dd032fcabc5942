/*
 * JSON shapes for the user's data: profile details, saved checkout choices, and contacts singly or
 * as a list. Keys map to snake_case through @SerialName.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserDetailsDto(
    @SerialName("uid") val uid: String,
    @SerialName("name") val name: String,
    @SerialName("email") val email: String? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
)

@Serializable
class UserSettingsDto(
    @SerialName("payment_method_id") val paymentMethodId: String? = null,
    @SerialName("address_id") val addressId: String? = null,
    @SerialName("shipping_contact_id") val shippingContactId: String? = null,
    @SerialName("billing_contact_id") val billingContactId: String? = null,
    @SerialName("is_checkout_onboarded") val isCheckoutOnboarded: Boolean? = null,
)

@Serializable
class ContactDto(
    @SerialName("id") val id: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("email") val email: String? = null,
    @SerialName("phone") val phone: String? = null,
)

@Serializable
class ContactsDto(
    @SerialName("contacts") val contacts: List<ContactDto>,
)
