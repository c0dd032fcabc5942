/*
 * Binds activity-scope interfaces to their implementations and derives the PayFlow from the
 * activity's PaymentData. @Binds entries only alias an implementation to its interface, so whether
 * an instance is shared depends on the implementation's own scope. The companion's provider is
 * unscoped and runs its when-expression again on each injection of PayFlow.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.PaymentType
import com.yandex.pay.base.core.repositories.experiments.IExperimentsRepository
import com.yandex.pay.base.core.repositories.merchant.ISplitMerchantDataRepository
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.core.repositories.order.IRenderDetailsRepository
import com.yandex.pay.base.core.repositories.split.ISelectedSplitPlanRepository
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataEmitter
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataObserver
import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor
import com.yandex.pay.data.repositories.experiments.ExperimentsRepositoryImpl
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsRepository
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsRepository
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.domain.repositories.split.SelectedSplitPlanRepository
import com.yandex.pay.presentation.features.auth.AuthSuccessLoginProcessorImpl
import com.yandex.pay.presentation.main.PayFlow
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal interface ActivityScopeModule {

    @Binds
    fun bindsPaymentResultRepository(
        impl: PaymentResultRepositoryImpl,
    ): IPaymentResultRepository

    @Binds
    fun bindIExperimentsRepository(
        impl: ExperimentsRepositoryImpl,
    ): IExperimentsRepository

    /**
     * Both the observer and the emitter resolve to SnackbarDataChannel. They reach the same object
     * only if that class is scoped; otherwise each injection gets a fresh channel.
     */
    @Binds
    fun bindSnackbarDataObserver(impl: SnackbarDataChannel): SnackbarDataObserver

    @Binds
    fun bindSnackbarDataEmitter(impl: SnackbarDataChannel): SnackbarDataEmitter

    @Binds
    fun bindISplitMerchantDataRepository(
        impl: SplitMerchantDataRepository,
    ): ISplitMerchantDataRepository

    @Binds
    fun bindISelectedSplitPlanRepository(
        impl: SelectedSplitPlanRepository,
    ): ISelectedSplitPlanRepository

    @Binds
    fun bindIOrderByUrlDetailsRepository(
        impl: OrderByUrlDetailsRepository,
    ): IOrderByUrlDetailsRepository

    @Binds
    fun bindIRenderDetailsRepository(
        impl: RenderDetailsRepository,
    ): IRenderDetailsRepository

    @Binds
    fun bindAuthSuccessLoginProcessor(
        impl: AuthSuccessLoginProcessorImpl,
    ): AuthSuccessLoginProcessor

    companion object {
        /**
         * For example, CartFlowData with paymentType Checkout yields WEB, and CartFlowData with
         * any other type yields NATIVE. PaymentUrlFlowData always yields NATIVE. Any other
         * PaymentData subtype makes error() throw IllegalStateException while the graph injects
         * PayFlow.
         */
        @Provides
        fun providesPayFlow(paymentData: PaymentData): PayFlow {
            return when (paymentData) {
                is PaymentData.CartFlowData ->
                    if (paymentData.paymentType == PaymentType.Checkout) {
                        PayFlow.WEB
                    } else {
                        PayFlow.NATIVE
                    }

                is PaymentData.PaymentUrlFlowData -> PayFlow.NATIVE
                else -> error("Got unsupported paymentType")
            }
        }
    }
}
