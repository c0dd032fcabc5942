package com.yandex.pay.presentation.features.splashflow.splash

import androidx.lifecycle.ViewModelLazy
import com.yandex.pay.base.presentation.features.splash.BaseSplashFragment
import com.yandex.pay.presentation.features.splashflow.splash.model.PreloadingResult

/**
 * The payment's first screen: its view model comes from the splash flow's graph, scoped to this
 * fragment, and loads what the payment needs.
 */
internal class SplashFragment : BaseSplashFragment<PreloadingResult>() {

    override val viewModel: SplashViewModel by ViewModelLazy(
        SplashViewModel::class,
        ViewModelStoreProvider(lazyOf(this)),
        InjectedViewModelFactoryProvider(this),
        CreationExtrasProvider(null, lazyOf(this)),
    )
}
