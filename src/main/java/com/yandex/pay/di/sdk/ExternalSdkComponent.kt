/*
 * Defines the SDK-scoped Dagger component built from BaseAppDataModule and ExternalSdkModule, with
 * BaseDeps as a component dependency. Callers create it through Factory, passing BaseDeps, the
 * web-view facade provider and internal SDK dependencies; the last two are bound as instances. It
 * then exposes the payment session facade and the factory for session subcomponents.
 */
package com.yandex.pay.di.sdk

import com.yandex.pay.InternalSdkDependencies
import com.yandex.pay.base.data.di.BaseAppDataModule
import com.yandex.pay.base.di.BaseDeps
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.data.session.ExternalPaymentSessionFacade
import com.yandex.pay.di.ExternalSdkModule
import com.yandex.pay.di.session.ExternalSessionComponent
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider

import dagger.BindsInstance
import dagger.Component

@SdkScope
@Component(
    modules = [
        BaseAppDataModule::class,
        ExternalSdkModule::class
    ],
    dependencies = [BaseDeps::class]
)
internal interface ExternalSdkComponent {

    val paymentSessionFacade: ExternalPaymentSessionFacade

    fun sessionComponentFactory(): ExternalSessionComponent.Factory

    @Component.Factory
    interface Factory {
        fun create(
            baseDeps: BaseDeps,
            @BindsInstance webViewFacadeProvider: WebViewFacadeProvider,
            @BindsInstance internalSdkDependencies: InternalSdkDependencies
        ): ExternalSdkComponent
    }
}
