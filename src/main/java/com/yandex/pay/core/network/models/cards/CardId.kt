/*
 * Typed wrappers for card, SBP token and binding ids; each serializes as its bare string.
 */
package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class CardId(val value: String)

@Serializable
@JvmInline
value class SbpTokenId(val value: String)

@Serializable
@JvmInline
value class CardBindingId(val value: String)
