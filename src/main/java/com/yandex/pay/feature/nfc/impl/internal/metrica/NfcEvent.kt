/*
 * Sealed base for NFC analytics events implementing Event; additional parameters default to empty.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica

import com.yandex.pay.core.analytics.api.Event

internal sealed class NfcEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
) : Event
