/*
 * Backend error view model for the card-binding return flow that keeps the base error logic.
 * Retrying navigates back to the return-variant card input screen, and closing does nothing.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback

import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.features.error.BaseBackendErrorViewModel
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.models.session.SessionId
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class ReturnVariantFeedBackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    override val router: FullscreenRouter,
    sessionId: SessionId,
) : BaseBackendErrorViewModel(storeConfig, router, sessionId) {

    /**
     * Goes back through the fullscreen router to the return-variant card input screen already on
     * the stack.
     */
    override fun restartFlow() {
        router.backToScreen(R.id.ypay_cardinputreturnvariantfragment)
    }

    /**
     * Left empty, so a close request has no effect, in line with the hidden close button.
     */
    override fun close() {}

    /**
     * Has no assisted parameters, so it is the empty-args kind, and the fragment's when takes its
     * create() branch.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<ReturnVariantFeedBackViewModel>
}
