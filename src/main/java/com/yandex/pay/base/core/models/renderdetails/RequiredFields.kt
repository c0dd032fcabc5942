package com.yandex.pay.base.core.models.renderdetails

import com.yandex.pay.base.core.models.contacts.Field

/** The contact fields that the order asks of the payer. */
data class RequiredFields(
    val billingFields: Set<Field>,
)
