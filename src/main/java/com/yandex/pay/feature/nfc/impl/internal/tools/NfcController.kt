/*
 * Reader mode is on only while a session has been started and a resumed activity is attached
 * through the lifecycle observer. startNfcReaderSession and onResume both re-check these
 * conditions in update, while stopNfcReaderSession and onPause switch reader mode off. The
 * controller is its own reader callback: onTagDiscovered reads the card over IsoDep, emits it on
 * newCardIncome and reports progress through state.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.feature.nfc.api.models.NfcResult
import com.yandex.pay.feature.nfc.impl.internal.metrica.EventNfcReaderFeature
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Turns the activity's NFC reader mode on while a scanner session runs and the activity is
 * resumed, and reads the cards that are held to the device.
 */
@Singleton
internal class NfcController @Inject constructor(
    private val metrica: Metrica,
) : DefaultLifecycleObserver, NfcAdapter.ReaderCallback {

    private val stateInternal = MutableStateFlow<NfcScanState>(NfcScanState.Idle)
    val state: StateFlow<NfcScanState> = stateInternal

    /**
     * One extra buffer slot lets tryEmit hand over a card without suspending the reader thread.
     * With no collectors the card is dropped, because nothing is replayed.
     */
    private val cards = MutableSharedFlow<NfcResult>(extraBufferCapacity = 1)
    val newCardIncome: Flow<NfcResult> = cards

    private var activity: Activity? = null
    /**
     * This is volatile because onTagDiscovered reads it on the reader callback's thread, which
     * need not be the thread that starts and stops sessions.
     */
    @Volatile
    private var sessionActive = false

    fun attach(lifecycle: Lifecycle) = lifecycle.addObserver(this)

    fun startNfcReaderSession() {
        sessionActive = true
        update()
    }

    fun stopNfcReaderSession() {
        sessionActive = false
        activity?.let { NfcAdapter.getDefaultAdapter(it)?.takeIf { a -> a.isEnabled }?.disableReaderMode(it) }
        stateInternal.value = NfcScanState.Idle
    }

    override fun onResume(owner: LifecycleOwner) {
        activity = owner as? Activity
        update()
    }

    override fun onPause(owner: LifecycleOwner) {
        activity?.let { NfcAdapter.getDefaultAdapter(it)?.takeIf { a -> a.isEnabled }?.disableReaderMode(it) }
        activity = null
    }

    /** A device without NFC, or with NFC off, leaves the scanner disabled. */
    private fun update() {
        val activity = activity ?: return
        if (!sessionActive) return
        val adapter = NfcAdapter.getDefaultAdapter(activity)
        // A missing adapter and a switched-off adapter both give Disabled. Enabled is published
        // only after enableReaderMode has been called.
        if (adapter == null || !adapter.isEnabled) {
            stateInternal.value = NfcScanState.Disabled
            return
        }
        adapter.enableReaderMode(activity, this, READER_FLAGS, null)
        stateInternal.value = NfcScanState.Enabled
    }

    override fun onTagDiscovered(tag: Tag) {
        stateInternal.value = NfcScanState.ScanInProgress
        val card = IsoDep.get(tag)?.let { isoDep ->
            runCatching {
                isoDep.connect()
                isoDep.use { EmvCardReader(it::transceive).read() }
            }.getOrNull()
        }
        if (card != null) {
            metrica.send(EventNfcReaderFeature.SuccessScan)
            cards.tryEmit(card)
        }
        // compareAndSet leaves the state alone if it changed during the read, for example when a
        // stop has already set Idle. Otherwise it returns to Enabled, or to Idle once the session
        // has ended.
        stateInternal.compareAndSet(
            NfcScanState.ScanInProgress,
            if (sessionActive) NfcScanState.Enabled else NfcScanState.Idle,
        )
    }

    private companion object {
        const val READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or
            NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
    }
}
