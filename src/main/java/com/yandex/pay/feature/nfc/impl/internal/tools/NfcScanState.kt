package com.yandex.pay.feature.nfc.impl.internal.tools

/**
 * Where the scanner is: not scanning, NFC off or absent, waiting for a card, or reading one.
 */
sealed interface NfcScanState {
    object Idle : NfcScanState
    object Disabled : NfcScanState
    object Enabled : NfcScanState
    object ScanInProgress : NfcScanState
}
