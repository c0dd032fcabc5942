/*
 * Holds the user's saved payment, address and contact choices and onboarding flag; every field is
 * nullable, so any may be unset.
 */
package com.yandex.pay.base.core.models.settings

import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.core.network.models.contacts.ContactId

public data class UserSettings(
    val paymentMethodId: UserPaymentMethod.Id?,
    val addressId: String?,
    val shippingContactId: ContactId?,
    val billingContactId: ContactId?,
    val isCheckoutOnboarded: Boolean?,
)
