/*
 * Declares the activity-scoped Dagger subcomponent assembled from the listed modules, including
 * ActivityScopeModule, NavigationModule and UseCasesModule. Its factory binds the PaymentData
 * instance, which the PayFlow and GetPaymentDetailsUseCase providers switch on. @ActivityScope
 * bindings live exactly as long as one component instance.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.data.di.BaseActivityDataModule
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.di.activity.features.FeaturesModule
import dagger.BindsInstance
import dagger.Subcomponent

@ActivityScope
@Subcomponent(
    modules = [
        ActivityScopeModule::class,
        NavigationModule::class,
        VariantPropertiesModule::class,
        BaseActivityDataModule::class,
        UseCasesModule::class,
        PaymentDataModule::class,
        FeaturesModule::class,
        ExternalActivityScopeModule::class,
    ]
)
internal abstract class ExternalYPayActivityComponent : YPayActivityComponent() {
    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance paymentData: PaymentData,
        ): ExternalYPayActivityComponent
    }
}
