/*
 * Declares a fragment-scoped Dagger subcomponent for the payment flow, built with PaymentModule.
 * It exposes one assisted factory for each view model of the flow. Instances come from its nested
 * Factory, which the activity component hands out through paymentComponentFactory().
 */
package com.yandex.pay.presentation.features.paymentflow.di

import com.yandex.pay.core.di.components.abstrations.IComponentFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel
import dagger.Subcomponent

@FragmentScope
@Subcomponent(
    modules = [
        PaymentModule::class
    ]
)
internal interface PaymentComponent {

    val paymentViewModelFactory: PaymentViewModel.Factory
    val payment3DSViewModelFactory: PaymentConfirm3DSViewModel.Factory
    val paymentLoadingViewModelFactory: PaymentLoadingViewModel.Factory
    val paymentResultSuccessViewModelFactory: PaymentResultSuccessViewModel.Factory
    val paymentResultFailViewModelFactory: PaymentResultFailViewModel.Factory
    /**
     * Despite its name, this member returns a factory like the others, not a view model.
     */
    val paymentGraphViewModel: PaymentGraphViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<PaymentComponent>
}
