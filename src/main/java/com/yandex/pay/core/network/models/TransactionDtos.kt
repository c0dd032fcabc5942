/*
 * Bodies for the transaction calls: the device's window, screen and language data, a challenge
 * link, and the transaction answer.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All eight fields are required; timezone is an Int, not a zone name.
 */
@Serializable
public class BrowserDataDto(
    @SerialName("window_height") val windowHeight: Int,
    @SerialName("window_width") val windowWidth: Int,
    @SerialName("screen_height") val screenHeight: Int,
    @SerialName("screen_width") val screenWidth: Int,
    @SerialName("timezone") val timeZone: Int,
    @SerialName("color_depth") val colorDepth: Int,
    @SerialName("language") val language: String,
    @SerialName("java_enabled") val javaEnabled: Boolean,
)

/**
 * url defaults to null, so an empty object {} decodes.
 */
@Serializable
internal class AfsChallengeParams(
    @SerialName("url") val url: String? = null,
)

/** The answer of start transaction and of each status check. */
@Serializable
internal class CheckTrxResponseDto(
    @SerialName("transaction") val transaction: TrxDto,
)
