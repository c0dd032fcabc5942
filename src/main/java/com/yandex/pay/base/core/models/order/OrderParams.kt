package com.yandex.pay.base.core.models.order

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails

/** An order to create: the sheet that the backend rendered, paid with the card, for the billing contact. */
internal data class OrderParams(
    val card: UserCard,
    val billingContact: BillingContact?,
    val paymentSheet: PaymentSheet,
    val renderDetails: RenderDetails,
)
