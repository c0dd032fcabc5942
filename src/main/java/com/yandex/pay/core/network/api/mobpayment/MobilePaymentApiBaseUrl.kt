/*
 * Gives the mobile payment base url its own type, apart from the other urls.
 */
package com.yandex.pay.core.network.api.mobpayment

@JvmInline
value class MobilePaymentApiBaseUrl(val value: String)
