package com.yandex.pay.checkout.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A message of the checkout page to the SDK: its event under `payload`. */
@Serializable
internal data class ConnectionMessageDto<T>(
    @SerialName("payload") val payload: T,
)

/** The checkout page's events, told apart by their `type`. */
@Serializable
internal sealed class CheckoutEventDto {

    @Serializable
    @SerialName("ready")
    object Ready : CheckoutEventDto()

    @Serializable
    @SerialName("success")
    data class Success(
        @SerialName("orderId") val orderId: String,
        @SerialName("metadata") val metadata: String? = null,
    ) : CheckoutEventDto()

    @Serializable
    @SerialName("error")
    data class Error(
        @SerialName("reason") val reason: String,
        @SerialName("details") val details: String? = null,
    ) : CheckoutEventDto()

    @Serializable
    @SerialName("abort")
    data class Abort(@SerialName("reason") val reason: Reason) : CheckoutEventDto() {
        @Serializable
        enum class Reason { MANUAL_CLOSE }
    }

    @Serializable
    @SerialName("userChangeClicked")
    object UserChangeClicked : CheckoutEventDto()

    @Serializable
    @SerialName("openExternalLink")
    data class OpenExternalLink(@SerialName("url") val url: String) : CheckoutEventDto()
}

/** A message of the SDK to the checkout page. */
@Serializable
internal data class Message(@SerialName("type") val type: String) {
    companion object {
        val nativeInitialized = Message("nativeInitialized")
        val goBack = Message("goBack")
    }
}
