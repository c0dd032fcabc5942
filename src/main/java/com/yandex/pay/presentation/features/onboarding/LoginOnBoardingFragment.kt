/*
 * Shows the login onboarding screen and forwards user actions to its view model. The view model is
 * built lazily: a LoginOnBoardingComponent is created from the activity's YPayActivityComponent,
 * and its view model factory is wrapped in ViewModelSavedStateFactory. Once the view exists, the
 * fragment reports that the screen was shown and wires the login and back buttons. As a
 * BottomSheetCloseInterceptor, it also passes sheet closing to the view model.
 */
package com.yandex.pay.presentation.features.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.activity.bottomsheet.BottomSheetCloseInterceptor
import com.yandex.pay.bolt.R
import com.yandex.pay.bolt.databinding.YpayFragmentLoginOnboardingBinding
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.onboarding.di.LoginOnBoardingComponent

internal class LoginOnBoardingFragment : BaseFragment<LoginOnBoardingUiState, LoginOnBoardingSideEffect>(
    R.layout.ypay_fragment_login_onboarding
), BottomSheetCloseInterceptor {

    private val binding: YpayFragmentLoginOnboardingBinding by viewBinding(YpayFragmentLoginOnboardingBinding::bind)

    /**
     * Runs on first access to viewModel. That access must come after the fragment is attached,
     * because ComponentFinder, arguments and findNavController need it.
     */
    override val viewModel: LoginOnBoardingViewModel by viewModels {
        // Component is kept alive in the fragment's ViewModelStore and built from the activity component
        val component: LoginOnBoardingComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this@LoginOnBoardingFragment).component as YPayActivityComponent)
                .loginOnBoardingComponentFactory()
                .create()
        }
        // The declared sealed type makes the when below choose between create() and
        // create(savedStateHandle). LoginOnBoardingViewModel.Factory is a saved-state factory, so
        // the second branch is taken.
        val viewModelFactory: IViewModelFactory<LoginOnBoardingViewModel> = component.loginOnBoardingViewModelFactory
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs every time the view is created, so the Shown event is sent again whenever the
        // view is recreated.
        viewModel.onScreenShow()
        with(binding) {
            ypayLoginButton.setOnClickListener { viewModel.onStartLogin() }
            ypayBackButton.setOnClickListener { viewModel.onBackPressed() }
        }
    }

    /**
     * Closing the sheet only records a cancellation. Unlike the back button, it does not finish
     * the payment.
     */
    override fun onCloseBottomSheet() {
        viewModel.onCloseBottomSheet()
    }
}
