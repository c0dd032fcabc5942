/*
 * Describes a transaction record decoded with kotlinx.serialization, mapping snake_case JSON keys
 * to properties; version, status and transaction_id are required, while the challenge, action and
 * reason fields fall back to null when absent.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.transaction.TransactionId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails with a serialization exception if any of the three required keys is missing,
 * because only the nullable properties carry default values.
 */
@Serializable
internal class TrxDto(

    @SerialName("version")
    val version: Int,

    @SerialName("status")
    val status: String,

    @SerialName("transaction_id")
    val transactionId: TransactionId,

    @SerialName("afs_challenge_params")
    val afsChallengeParams: AfsChallengeParams? = null,

    @SerialName("action")
    val action: String? = null,

    @SerialName("action_url")
    val actionUrl: String? = null,

    @SerialName("reason_code")
    val reasonCode: String? = null
)
