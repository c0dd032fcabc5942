/*
 * Creates a new PaymentComponent from the activity-level DI component that ComponentFinder locates
 * for the fragment, using that component's payment component factory.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import androidx.fragment.app.Fragment
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent

internal class PaymentComponentCreator(
    private val fragment: Fragment,
) : () -> PaymentComponent {
    override fun invoke(): PaymentComponent {
        val hostComponent = ComponentFinder.find(
            IActivityComponentHost::class.java,
            fragment,
        )

        // The cast throws ClassCastException unless the host's component is a
        // YPayActivityComponent.
        return (hostComponent.component as YPayActivityComponent)
            .paymentComponentFactory()
            .create()
    }
}
