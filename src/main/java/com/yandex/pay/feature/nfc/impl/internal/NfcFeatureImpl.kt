/*
 * Exposes the NFC feature through the shared reader controller and the support check. init
 * registers the controller on the given lifecycle. Until that lifecycle resumes, the controller
 * holds no activity and cannot turn reader mode on.
 */
package com.yandex.pay.feature.nfc.impl.internal

import androidx.lifecycle.Lifecycle
import com.yandex.pay.feature.nfc.api.NfcFeature
import com.yandex.pay.feature.nfc.api.models.NfcResult
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcController
import com.yandex.pay.feature.nfc.impl.internal.tools.availability.IsNfcSupportedUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class NfcFeatureImpl @Inject constructor(
    private val isNfcSupportedUseCase: IsNfcSupportedUseCase,
    private val nfcController: NfcController,
) : NfcFeature {

    override fun init(lifecycle: Lifecycle) {
        nfcController.attach(lifecycle)
    }

    override suspend fun isNfcSupported(): Boolean = isNfcSupportedUseCase.execute(Unit)

    override val nfcResults: Flow<NfcResult> get() = nfcController.newCardIncome
}
