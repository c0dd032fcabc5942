package com.yandex.pay.core.network.models.contacts

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ContactId(val value: String)

/** The service that a contact belongs to. */
enum class ContactOwnerService {
    PAY, PASSPORT;

    fun isPayAccount() = this == PAY

    fun isPassportAccount() = this == PASSPORT
}
