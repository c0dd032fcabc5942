package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class BrowserDataDto(
    @SerialName("java_enabled") val javaEnabled: Boolean,
    @SerialName("language") val language: String,
    @SerialName("screen_height") val screenHeight: Int,
    @SerialName("screen_width") val screenWidth: Int,
    @SerialName("timezone") val timezone: Int,
    @SerialName("user_agent") val userAgent: String,
)

@Serializable
internal class AfsChallengeParams(
    @SerialName("url") val url: String? = null,
)

/** The answer of start transaction and of each status check. */
@Serializable
internal class CheckTrxResponseDto(
    @SerialName("transaction") val transaction: TrxDto,
)
