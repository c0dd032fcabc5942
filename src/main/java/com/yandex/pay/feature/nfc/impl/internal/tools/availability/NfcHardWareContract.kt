/*
 * Reports NFC as present only when the package manager lists the NFC system feature and a default
 * adapter exists. It does not check whether NFC is switched on.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools.availability

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import javax.inject.Inject

/**
 * Whether the device has an NFC reader.
 */
internal class NfcHardWareContract @Inject constructor(
    private val context: Context,
) {
    fun hasNfc(): Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC) &&
        NfcAdapter.getDefaultAdapter(context) != null
}
