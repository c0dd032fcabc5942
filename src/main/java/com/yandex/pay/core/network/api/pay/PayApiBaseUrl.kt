/*
 * Gives the pay backend base url its own type, apart from the other urls.
 */
package com.yandex.pay.core.network.api.pay

@JvmInline
value class PayApiBaseUrl(val value: String)
