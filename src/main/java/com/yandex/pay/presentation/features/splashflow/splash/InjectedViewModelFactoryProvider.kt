/*
 * Builds the ViewModelProvider.Factory for a splash fragment. It resolves the SplashComponent
 * scoped to the fragment from the activity component, then takes its view model factory. That
 * factory is wrapped in ViewModelSavedStateFactory, with the fragment arguments as defaults and
 * the SavedStateHandle of the current navigation back stack entry.
 */
package com.yandex.pay.presentation.features.splashflow.splash

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.splashflow.di.SplashComponent

internal class InjectedViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Both casts throw ClassCastException if the found host or the scoped value holds a
        // different component type.
        val splashComponent = fragment.scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, fragment).component as YPayActivityComponent)
                .splashComponentFactory()
                .create()
        }.value as SplashComponent

        val delegate: IViewModelFactory<*> = splashComponent.splashViewModelFactory

        // findNavController throws if the fragment is not inside a NavHostFragment. stateHandle is
        // null when there is no current back stack entry. The when has no else branch, so it
        // compiles only if these two factory kinds cover every IViewModelFactory.
        return ViewModelSavedStateFactory(
            owner = fragment,
            defaultArgs = fragment.arguments,
            stateHandle = NavHostFragment.findNavController(fragment).currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle ->
            when (delegate) {
                is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> delegate.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> delegate.create(savedStateHandle)
            }
        }
    }
}
