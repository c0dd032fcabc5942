/*
 * Declares a fragment-scoped Dagger subcomponent, built from OneButtonPaymentModule, that exposes
 * the view model factories for the one button payment flow. Callers get an instance through the
 * companion create. It finds the host activity's component through ComponentFinder, casts it to
 * YPayActivityComponent and asks that component for this subcomponent's factory.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di

import androidx.fragment.app.Fragment
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.abstrations.IComponentFactory
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [OneButtonPaymentModule::class])
internal interface OneButtonPaymentComponent {

    /**
     * Each property is a provision method, so Dagger generates an accessor that builds the factory
     * from this subcomponent's graph.
     */
    val oneButtonPaymentViewModelFactory: OneButtonPaymentViewModel.Factory
    val payment3DSViewModelFactory: OneButtonPaymentConfirm3DSViweModel.Factory
    val paymentResultSuccessViewModelFactory: PaymentResultSuccessViewModel.Factory
    val oneButtonPaymentGraphViewModelFactory: OneButtonPaymentGraphViewModel.Factory

    /**
     * @see [OneButtonPaymentComponent]
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<OneButtonPaymentComponent>

    companion object {
        /**
         * Each call builds a new subcomponent instance. The cast throws ClassCastException if the
         * host's component is not a YPayActivityComponent.
         */
        fun create(fragment: Fragment): OneButtonPaymentComponent =
            (ComponentFinder.find(IActivityComponentHost::class.java, fragment).component as YPayActivityComponent)
                .oneButtonPaymentComponentFactory()
                .create()
    }
}
