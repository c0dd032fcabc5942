package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.core.models.annotation.AnnotationType
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoSideEffect
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoUiState
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The split info sheet: its title tells whether the user's split is upgraded, which the payment
 * sheet passes under [IS_UPGRADED_KEY]; the link opens the split's terms.
 */
internal class SplitInfoViewModel @AssistedInject constructor(
    router: FullscreenRouter,
    storeConfig: StoreConfig,
    @Assisted savedStateHandle: SavedStateHandle,
) : BaseViewModel<SplitInfoUiState, SplitInfoSideEffect>(
    SplitInfoUiState(isUpgraded = savedStateHandle.get<Boolean>(IS_UPGRADED_KEY) ?: false),
    storeConfig,
    router,
) {

    fun close() {
        router.goBack()
    }

    fun openSplitLink() {
        router.navToFlow(
            featureClass = ExternalLinkFeature::class.java,
            args = mapOf(EXTERNAL_LINK_KEY to AnnotationType.CONDITION.link.toNavArg()),
        )
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<SplitInfoViewModel>

    companion object {
        /** The key that PaymentViewModel.onSplitInfoClick opens the sheet with. */
        const val IS_UPGRADED_KEY = "isUpgraded"

        /** The key that the external link screen reads its url from. */
        private const val EXTERNAL_LINK_KEY = "url"
    }
}
