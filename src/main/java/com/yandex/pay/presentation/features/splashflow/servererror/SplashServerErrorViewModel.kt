/*
 * View model for the server error screen of the splash flow, overriding the base class's two
 * actions. Retrying requests a middleware update, then restarts the splash feature with slide
 * animations. Closing finishes the flow with a cancelled result.
 */
package com.yandex.pay.presentation.features.splashflow.servererror

import androidx.navigation.NavOptions
import com.yandex.pay.YPayResult
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateTrigger
import com.yandex.pay.base.presentation.features.error.BaseBackendErrorViewModel
import com.yandex.pay.core.design.R
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.presentation.navigation.api.SplashFeature
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class SplashServerErrorViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    sessionId: SessionId,
    override val router: FullscreenRouter,
    private val middlewaresUpdateTrigger: MiddlewaresUpdateTrigger,
) : BaseBackendErrorViewModel(
    storeConfig = storeConfig,
    sessionId = sessionId,
    router = router
) {

    override fun restartFlow() {
        // Runs before the restart, so the update is already requested when the splash feature
        // starts again.
        middlewaresUpdateTrigger.triggerUpdate()
        // Popping up to splash_graph inclusively also removes the graph itself from the back
        // stack, so the restarted splash flow does not sit on top of the old one.
        router.restartFlow(
            SplashFeature::class.java,
            NavOptions.Builder()
                .setEnterAnim(R.animator.ypay_slide_in_to_right)
                .setExitAnim(R.animator.ypay_slide_out_to_right)
                .setPopUpTo(com.yandex.pay.bolt.R.id.splash_graph, true)
                .build()
        )
    }

    override fun close() {
        // Leaving from the error screen ends the whole flow as Cancelled, not as a failure.
        router.finish(YPayResult.Cancelled)
    }

    /**
     * Dagger-generated factory that takes no runtime arguments; every dependency comes from the
     * graph.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<SplashServerErrorViewModel>
}
