/*
 * Answers whether the device has NFC hardware, not whether NFC is switched on, by asking
 * NfcHardWareContract. It hands the io dispatcher to the base UseCase. Every run sends the answer
 * as an NfcSupported analytics event, so each call reports once.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools.availability

import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.feature.nfc.impl.internal.metrica.EventNfcReaderFeature
import javax.inject.Inject

/**
 * Whether cards can be read over NFC here; the answer is reported to analytics.
 */
internal class IsNfcSupportedUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val nfcHardWareContract: NfcHardWareContract,
    private val metrica: Metrica,
) : UseCase<Unit, Boolean>(dispatchers.io) {

    override suspend fun run(params: Unit): Boolean =
        nfcHardWareContract.hasNfc().also { metrica.send(EventNfcReaderFeature.NfcSupported(it)) }
}
