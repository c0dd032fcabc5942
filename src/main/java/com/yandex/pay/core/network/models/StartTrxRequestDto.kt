/*
 * Holds data that kotlinx.serialization encodes, writing each property under the snake_case key
 * given in its SerialName annotation.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.SbpTokenId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No parameter has a default, so callers must pass every value, including the nullable cardId,
 * sbpTokenId and splitConstructor.
 */
@Serializable
public class StartTrxRequestDto(
    @SerialName("card_id") val cardId: CardId?,
    @SerialName("sbp_token_id") val sbpTokenId: SbpTokenId?,
    @SerialName("browser_data") val browserDataDto: BrowserDataDto,
    @SerialName("challenge_return_path") val challengeReturnPath: String,
    @SerialName("split_constructor") val splitConstructor: String?,
    @SerialName("is_credlim") val isCredlim: Boolean,
)
