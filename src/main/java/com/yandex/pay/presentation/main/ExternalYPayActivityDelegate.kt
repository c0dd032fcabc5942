/*
 * Builds the activity-level dependency component for the payment screen when it is opened through
 * the external SDK. The SDK-wide holder supplies a payment-session component keyed by the launch
 * arguments. That session component's factory then creates the activity component from the
 * converted payment data.
 */
package com.yandex.pay.presentation.main

import androidx.appcompat.app.AppCompatActivity

import com.yandex.pay.InternalActivityDependencies
import com.yandex.pay.base.converters.toBasePaymentData
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.di.activity.ExternalYPayActivityComponent
import com.yandex.pay.di.sdk.ExternalSdkComponentHolder

internal class ExternalYPayActivityDelegate(
    activity: AppCompatActivity
) : YPayActivityDelegate(activity) {

    /**
     * Chain: session key, config, activity class and internal dependencies produce the session
     * component, whose activity factory receives args.paymentData after toBasePaymentData converts
     * it.
     */
    private val componentDelegate = scopedComponent(activity) {
        ExternalSdkComponentHolder.getInstance(activity)
            .paymentSessionFacade.sessionComponent(
                args.paymentSessionKey,
                args.payConfig,
                InternalActivityDependencies(YPayActivity::class),
                args.internalDependencies,
            )
            .activityComponentFactory()
            .create(
                paymentData = args.paymentData.toBasePaymentData()
            )
    }

    /**
     * Reads the scoped value by calling getValue by hand, the way a by delegate would, passing
     * this delegate and the property reference.
     */
    override val component: ExternalYPayActivityComponent
        get() = componentDelegate.getValue(this, ::component)
}
