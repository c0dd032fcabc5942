/*
 * Shows the splash flow's server error screen and gets its view model from a splash subcomponent
 * scoped to this fragment. The factory lambda finds the activity component through the host and
 * creates the splash component. It then builds the view model with the saved state handle of the
 * current back stack entry.
 */
package com.yandex.pay.presentation.features.splashflow.servererror

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.base.presentation.features.error.BaseBackendErrorFragment
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.splashflow.di.SplashComponent

/**
 * The splash's server error (the splash graph's destination): the backend did not give the payment; retry loads it
 * again from the splash.
 */
internal class SplashServerErrorFragment : BaseBackendErrorFragment() {

    /**
     * viewModels runs this lambda only when the view model is first needed and is not already in
     * the fragment's store, so the component lookups wait until first access.
     */
    override val viewModel: SplashServerErrorViewModel by viewModels {
        // The cast throws ClassCastException if the host's component is not a
        // YPayActivityComponent.
        val component = scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as YPayActivityComponent)
                .splashComponentFactory()
                .create()
        }.value as SplashComponent
        val viewModelFactory: IViewModelFactory<SplashServerErrorViewModel> = component.serverErrorViewModel
        // The handle passed in is null when the nav controller has no current back stack entry.
        ViewModelSavedStateFactory(
            this,
            arguments,
            NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle ->
            when (val factory: IViewModelFactory<*> = viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(savedStateHandle)
            }
        }
    }
}
