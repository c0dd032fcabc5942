package com.yandex.pay.presentation.features.splashflow.di

import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.presentation.features.splashflow.servererror.SplashServerErrorViewModel
import com.yandex.pay.presentation.features.splashflow.splash.SplashViewModel
import dagger.Subcomponent

/**
 * The splash flow's graph: the splash and its server error screen, inside the activity's graph.
 */
@FragmentScope
@Subcomponent
internal interface SplashComponent {

    val splashViewModelFactory: SplashViewModel.Factory

    val serverErrorViewModel: SplashServerErrorViewModel.Factory

    @Subcomponent.Factory
    interface Factory {
        fun create(): SplashComponent
    }
}
