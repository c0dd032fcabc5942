/*
 * One start of the SDK is shared across callers through the initialized and initializing flags and
 * a list of waiting listeners. After a failure, initializing is cleared and initialized stays
 * false, so the next init starts a new attempt.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.mbridge.msdk.out.MBridgeSDK

/**
 * Starts the Mintegral SDK once for the app. Listeners that come while it starts wait for it; one that comes
 * after it has started hears at once.
 */
object MintegralSdkInitializer {

    interface MintegralInitializerListener {
        fun onInitializeSuccess()

        fun onInitializeFailure(errorMsg: String)
    }

    private val listeners = mutableListOf<MintegralInitializerListener>()
    private var initialized = false
    private var initializing = false

    fun init(
        context: Context,
        mintegralAppId: String,
        mintegralAppKey: String,
        userConsent: Boolean?,
        mintegralInitializerListener: MintegralInitializerListener
    ) {
        // Consent is applied on every call, even after the SDK has started.
        userConsent?.let { MBridgeSDK.setConsentStatus(context, it) }
        if (initialized) {
            mintegralInitializerListener.onInitializeSuccess()
            return
        }
        listeners.add(mintegralInitializerListener)
        // A start is already running, so this listener just waits in the list.
        if (initializing) return
        initializing = true
        MBridgeSDK.init(context.applicationContext, mintegralAppId, mintegralAppKey, object : MBridgeSDK.InitListener {
            override fun onInitSuccess() {
                initialized = true
                finish { it.onInitializeSuccess() }
            }

            override fun onInitFail(errorMessage: String) {
                finish { it.onInitializeFailure(errorMessage) }
            }
        })
    }

    fun removeListener(listener: MintegralInitializerListener) {
        listeners.remove(listener)
    }

    private fun finish(tell: (MintegralInitializerListener) -> Unit) {
        initializing = false
        // The list is copied and cleared before notifying, so a listener that calls init or
        // removeListener from its callback does not change the list being walked.
        val waiting = listeners.toList()
        listeners.clear()
        waiting.forEach(tell)
    }
}
