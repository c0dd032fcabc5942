/*
 * Builds the Intent that opens the payment activity for one session. The activity class comes from
 * the overlay in the optional activity dependencies when one is set, otherwise the default payment
 * activity. Either way, the same extras are attached: the session key, the config, a
 * session-dependencies object wrapping the session id value, and the payment data.
 */
package com.yandex.pay.presentation.navigation

import android.content.Context
import android.content.Intent
import com.yandex.pay.InternalActivityDependencies
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.presentation.views.extentions.createIntent
import com.yandex.pay.base.presentation.views.extentions.intentFor
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.di.session.SessionComponent
import com.yandex.pay.presentation.main.YPayActivity
import javax.inject.Inject

@SessionScope
internal class IntentFactory @Inject constructor(
    private val sessionKey: PaymentSessionKey,
    private val config: BaseConfig,
    private val sessionId: SessionId,
    private val internalActivityDependencies: InternalActivityDependencies?,
) : SessionComponent.IntentFactory {

    override fun createIntent(context: Context, paymentData: PaymentData): Intent {
        // A null dependencies object or a null overlay both fall through the elvis to the default
        // activity class.
        return (internalActivityDependencies?.activityOverlay?.let {
            context.intentFor(it)
        } ?: run {
            createIntent(context, YPayActivity::class.java)
        }).apply {
            // With both flags set, an existing instance of the target activity is reused, and the
            // activities above it are closed, rather than a new copy being stacked.
            flags = flags or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("session_key_extra_key", sessionKey)
            putExtra("config_extra_key", config)
            putExtra("bolt_internal_dependencies_extra_key", InternalSessionDependencies(sessionId.value))
            putExtra("payment_data_extra_key", paymentData)
        }
    }
}
