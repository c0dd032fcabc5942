/*
 * Tests the NFC scanner feature under Robolectric, with an IsoDep shadow playing a contactless
 * card. The host activity supplies the feature's dependencies and counts back navigations instead
 * of leaving. openScanner creates the activity, creates and inits the feature on its lifecycle,
 * then resumes the activity and adds the scanner fragment, so the feature watches the lifecycle
 * from the start. One test turns NFC hardware off and expects the disabled layout. The other
 * enables NFC, dispatches a mock tag and waits for the screen to go back with one card read.
 * Adapter shadow state is reset after each test.
 */
package com.yandex.pay.feature.nfc

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import com.yandex.pay.core.di.feature.FeaturesComponentsStoreProvider
import com.yandex.pay.core.di.feature.ProjectFeatureDependenciesProvider
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.feature.nfc.api.NfcFeature
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.feature.nfc.api.models.NfcResult
import com.yandex.pay.feature.nfc.impl.R
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcScannerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNfcAdapter

/** A contactless bank card: it answers the EMV commands that reach it. */
@Implements(IsoDep::class)
class FakeCardIsoDep : ShadowIsoDep() {
    /**
     * Looks up the command as uppercase hex. A known command gets its fixed reply hex with a fixed
     * four-digit suffix appended before conversion to bytes; any other command gets a fixed
     * two-byte reply alone, so transceive never returns null.
     */
    @Implementation
    public override fun transceive(apdu: ByteArray): ByteArray = when (apdu.hex()) {
        "00A404000E325041592E5359532E444446303100" -> "6F1A840E325041592E5359532E4444463031A508BF0C0561034F01A1"
        "00A4040001A100" -> "6F088401A1A503500156"
        "80A8000002830000" -> "770A82022000940408010100"
        "00B2010C00" -> "701557134276550012345678D27122010000000000000F"
        else -> null
    }?.let { (it + "9000").unhex() } ?: "6A82".unhex()

    /**
     * Each byte becomes two uppercase hex digits; Formatter treats a negative Byte as its unsigned
     * value, so -1 becomes FF.
     */
    private fun ByteArray.hex() = joinToString("") { "%02X".format(it) }
    /**
     * Expects an even number of hex digits; each pair is parsed in base 16 and narrowed to a byte,
     * so FF becomes -1.
     */
    private fun String.unhex() = chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}

/**
 * Supplies the NFC feature's dependencies as the SDK's activity would, records analytics names and
 * counts goBack calls instead of navigating.
 */
class NfcHost : FragmentActivity(), ProjectFeatureDependenciesProvider, FeaturesComponentsStoreProvider {
    val sent = mutableListOf<String>()
    /**
     * Incremented by the router's goBack; the card test polls it to learn that the screen has
     * asked to close.
     */
    var backs = 0
    lateinit var nfcFeatureFactory: NfcFeatureFactory
    private val dispatchers = DefaultCoroutineDispatchers()
    override val featuresComponentsStore = FeaturesComponentsStore()
    override val projectFeatureDependencies: NfcFeatureDependencies by lazy {
        val host = this
        // One real router; the fullscreen router below forwards every call to it except goBack.
        val router = FullscreenRouterImpl(DefaultCoroutineScopes(dispatchers), emptyMap())
        object : NfcFeatureDependencies {
            override val applicationContext: Context = host.applicationContext
            override val coroutineDispatchers = dispatchers
            override val metrica = object : Metrica() {
                override fun send(event: Event) {
                    sent += event.name
                }

                override fun sendError(rtmError: RtmError) = Unit
            }
            // Kotlin delegation forwards all FullscreenRouter members to router. Only goBack is
            // replaced, so the screen's close is counted and no navigation happens.
            override val fullscreenRouter = object : FullscreenRouter by router {
                override fun goBack() {
                    backs++
                }
            }
            override val bottomSheetRouter = BottomSheetRouterImpl(DefaultCoroutineScopes(dispatchers), emptyMap())
            // A getter, so the feature and the activity share one components store.
            override val featuresComponentsStore get() = host.featuresComponentsStore
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [FakeCardIsoDep::class])
class NfcScannerTest {

    /**
     * Settings such as hardware presence are set on ShadowNfcAdapter statically, so they are
     * cleared after each test to keep the tests independent.
     */
    @After
    fun reset() = ShadowNfcAdapter.reset()

    /** The activity as the SDK's starts the feature, with the scanner screen open. */
    private fun openScanner(): Triple<NfcHost, NfcFeature, NfcScannerFragment> {
        // Only create runs here, so the factory has the activity's context while the feature can
        // still be created and given the lifecycle before start and resume.
        val controller = Robolectric.buildActivity(NfcHost::class.java).create()
        val host = controller.get()
        // The activity's features factories hold the factory, and it the feature's component, for the activity's life.
        host.nfcFeatureFactory = NfcFeatureFactory { host.projectFeatureDependencies }
        val feature = host.nfcFeatureFactory.create()
        // The feature gets the activity's lifecycle before start and resume are driven, so it sees
        // those transitions.
        feature.init(host.lifecycle)
        controller.start().resume().visible()
        val fragment = NfcScannerFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return Triple(host, feature, fragment)
    }

    /**
     * Checks only the view's own visibility flag, not its parents'; a missing id makes
     * findViewById return null and the !! fails the test.
     */
    private fun NfcScannerFragment.shown(id: Int) = requireView().findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun withoutNfcTheScannerReportsItUnavailable() {
        // Set before openScanner so the feature finds no NFC hardware from the start.
        ShadowNfcAdapter.setNfcHardwareExists(false)
        val (host, feature, fragment) = openScanner()
        // isNfcSupported suspends, so it is called inside runBlocking.
        assertFalse(runBlocking { feature.isNfcSupported() })
        assertTrue(fragment.shown(R.id.ypay_disabled_layout))
        assertFalse(fragment.shown(R.id.ypay_enabled_layout))
        // Checked with in rather than by comparing the whole list, since other analytics may be
        // sent too.
        assertTrue("nfc_reader_feature_nfc_adapter_enabled_at_start" in host.sent)
    }

    @Test
    fun aCardHeldToTheReaderIsReadAndTheScannerCloses() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Both the system feature and an enabled default adapter are set before the scanner opens,
        // so the screen takes the enabled path and turns on reader mode.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        val (host, feature, fragment) = openScanner()
        assertTrue(runBlocking { feature.isNfcSupported() })
        assertTrue(fragment.shown(R.id.ypay_enabled_layout))
        assertTrue(shadowOf(NfcAdapter.getDefaultAdapter(host)).isInReaderMode)

        val cards = mutableListOf<NfcResult>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // An unconfined collector appends each result on whichever thread emits it, which may be a
        // background thread.
        scope.launch { feature.nfcResults.collect { cards += it } }
        // createMockTag is static, so invoke gets null as its receiver; the tag gets a four-byte
        // id, ISO_DEP as its only technology and one empty extras bundle.
        val tag = Tag::class.java.getMethod("createMockTag", ByteArray::class.java, IntArray::class.java, Array<Bundle>::class.java, Long::class.java)
            .invoke(null, byteArrayOf(1, 2, 3, 4), intArrayOf(ISO_DEP), arrayOf(Bundle()), 0L) as Tag
        // The tag goes to the reader-mode callback, and the FakeCardIsoDep shadow answers the
        // commands sent to the card.
        shadowOf(NfcAdapter.getDefaultAdapter(host)).dispatchTagDiscovered(tag)
        // The screen hears of the card in the background and leaves on the main thread.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (host.backs > 0) break
            Thread.sleep(10)
        }
        scope.cancel()

        // Exactly one card must be collected; no read or a second read fails this.
        assertEquals(listOf(NfcResult("4276550012345678", "12/27")), cards)
        // A count of exactly 1 also shows that the screen asked to close only once.
        assertEquals(1, host.backs)
        assertTrue("nfc_reader_feature_success_scan" in host.sent)
    }

    private companion object {
        /**
         * The mock tag's only technology id.
         */
        const val ISO_DEP = 3
    }
}
