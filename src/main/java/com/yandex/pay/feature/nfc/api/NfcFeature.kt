package com.yandex.pay.feature.nfc.api

import androidx.lifecycle.Lifecycle
import com.yandex.pay.core.di.feature.Feature
import com.yandex.pay.feature.nfc.api.models.NfcResult
import kotlinx.coroutines.flow.Flow

/**
 * Reads a bank card's number and expiry date over NFC.
 */
interface NfcFeature : Feature {

    /** Follows the activity whose reader mode the scanner turns on while it is resumed. */
    fun init(lifecycle: Lifecycle)

    /** Whether the device can read cards over NFC at all. */
    suspend fun isNfcSupported(): Boolean

    /** The cards that the scanner reads. */
    val nfcResults: Flow<NfcResult>
}
