package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di

import com.yandex.pay.core.di.components.abstrations.IComponentFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel
import dagger.Subcomponent

/**
 * Fragment-scoped subcomponent for the one button payment flow. It exposes only view model
 * factories, and its Factory takes no arguments.
 */
@FragmentScope
@Subcomponent(modules = [OneButtonPaymentModule::class])
internal interface OneButtonPaymentComponent {

    val oneButtonPaymentViewModelFactory: OneButtonPaymentViewModel.Factory
    val payment3DSViewModelFactory: OneButtonPaymentConfirm3DSViweModel.Factory
    val paymentResultSuccessViewModelFactory: PaymentResultSuccessViewModel.Factory
    val oneButtonPaymentGraphViewModelFactory: OneButtonPaymentGraphViewModel.Factory

    /**
     * @see [OneButtonPaymentComponent]
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<OneButtonPaymentComponent>
}
