/*
 * Three holders of an activity; each property returns one Parcelable extra by its key, or null
 * when the intent lacks it. They keep no copy, so a later setIntent shows through.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.base.core.models.config.BaseConfig

// The payment activity's extras, as IntentFactory puts them; each is read from the activity's current intent.

internal class BoltSessionKeyParser(private val activity: Activity) {
    val sessionKey: PaymentSessionKey?
        get() = activity.intent?.getParcelableExtra("session_key_extra_key")
}

internal class ConfigDataIntentParser(private val activity: Activity) {
    val payConfig: BaseConfig?
        get() = activity.intent?.getParcelableExtra("config_extra_key")

    /**
     * Same intent as payConfig, read under its own key.
     */
    val internalDependencies: InternalSessionDependencies?
        get() = activity.intent?.getParcelableExtra("bolt_internal_dependencies_extra_key")
}

internal class PaymentDataIntentParser(private val activity: Activity) {
    val paymentData: PaymentData?
        get() = activity.intent?.getParcelableExtra("payment_data_extra_key")
}
