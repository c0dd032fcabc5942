/*
 * Maps user settings between the backend model and the domain model in both directions. Raw id
 * strings are wrapped in typed ids on the way in and unwrapped on the way out.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.core.mvi.usecases.converter.OneWayConverter
import com.yandex.pay.core.network.models.UserSettingsDto
import com.yandex.pay.core.network.models.contacts.ContactId
import javax.inject.Inject

/** The user's settings as the backend keeps them, and back. */
internal class UserSettingsConverter @Inject constructor() : OneWayConverter<UserSettingsDto, UserSettings> {

    /**
     * Each nullable id stays null when absent, and only ids that are present are wrapped.
     * addressId and the onboarding flag pass through unchanged.
     */
    override fun convert(from: UserSettingsDto) = UserSettings(
        paymentMethodId = from.paymentMethodId?.let { UserPaymentMethod.Id(it) },
        addressId = from.addressId,
        shippingContactId = from.shippingContactId?.let(::ContactId),
        billingContactId = from.billingContactId?.let(::ContactId),
        isCheckoutOnboarded = from.isCheckoutOnboarded,
    )

    fun convertBack(from: UserSettings) = UserSettingsDto(
        paymentMethodId = from.paymentMethodId?.value,
        addressId = from.addressId,
        shippingContactId = from.shippingContactId?.value,
        billingContactId = from.billingContactId?.value,
        isCheckoutOnboarded = from.isCheckoutOnboarded,
    )
}
