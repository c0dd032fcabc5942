/*
 * Builds a session identifier from three dot-separated parts: the merchant id value, an
 * eight-character random postfix drawn from ASCII letters and digits, and the value returned by
 * markNow().
 */
package com.yandex.pay.session

import com.yandex.pay.MerchantData
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.utils.markNow

import javax.inject.Inject

internal class SessionIdGenerator @Inject constructor(
    val merchantData: MerchantData
) {

    fun generateSessionId(): SessionId =
        SessionId("${merchantData.id.value}.${generateRandomPostfix()}.${markNow().value}")

    private fun generateRandomPostfix(): String {
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')

        return (1..POSTFIX_SIZE)
            .map { chars.random() }
            .joinToString("")
    }

    private companion object {
        const val POSTFIX_SIZE = 8
    }
}
