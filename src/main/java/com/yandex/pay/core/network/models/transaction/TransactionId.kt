/*
 * Wraps a transaction id, which serializes as the bare string.
 */
package com.yandex.pay.core.network.models.transaction

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class TransactionId(val value: String)
