/*
 * Fragment-scoped subcomponent that exposes the onboarding view model's factory. create() takes no
 * arguments, so all dependencies come from the enclosing graph.
 */
package com.yandex.pay.presentation.features.onboarding.di

import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel
import dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface LoginOnBoardingComponent {

    val loginOnBoardingViewModelFactory: LoginOnBoardingViewModel.Factory

    @Subcomponent.Factory
    interface Factory {
        fun create(): LoginOnBoardingComponent
    }
}
