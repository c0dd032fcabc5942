/*
 * Declares the button-scoped subcomponent that provides PayButtonStoreHost from PayButtonModule.
 * The CoroutineScope passed to Factory.create is bound as an instance for its bindings.
 */
package com.yandex.pay.di.ypaybutton

import com.yandex.pay.base.button.PayButtonStoreHost
import com.yandex.pay.core.di.scopes.ButtonScope

import dagger.BindsInstance
import dagger.Subcomponent

import kotlinx.coroutines.CoroutineScope

@ButtonScope
@Subcomponent(modules = [PayButtonModule::class])
internal interface YPayButtonComponent {

    val buttonStoreHost: PayButtonStoreHost

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance buttonCoroutineScope: CoroutineScope
        ): YPayButtonComponent
    }
}
