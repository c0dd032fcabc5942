/*
 * Shows 3DS confirmation inside the one-button payment flow. The view model is built lazily from a
 * DI component scoped to the one-button payment graph's back stack entry, and that component is
 * created from the activity's YPayActivityComponent. The base fragment needs a store host and a
 * 3DS view model facade, and both are served by the same view model instance.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds

import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import com.yandex.pay.bolt.R
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent

internal class OneButtonPaymentConfirm3DSFragment : BaseConfirm3DSFragment() {

    /**
     * The viewModels lambda runs only when viewModel is first accessed, so the fragment must
     * already be attached to a NavController. Navigation's getBackStackEntry throws
     * IllegalArgumentException if ypay_pay_one_button_payment is not on the back stack.
     */
    private val viewModel: OneButtonPaymentConfirm3DSViweModel by viewModels {
        // The component lives as long as the one-button payment navigation graph entry
        val component: OneButtonPaymentComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.ypay_pay_one_button_payment)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this@OneButtonPaymentConfirm3DSFragment)
                .component as YPayActivityComponent)
                .oneButtonPaymentComponentFactory()
                .create()
        }
        // The component supplies the factory, and it is created in only one of two kinds. The when
        // below dispatches on that kind.
        val viewModelFactory = component.payment3DSViewModelFactory
        // The saved-state handle comes from the current back stack entry. Only the saved-state
        // factory kind uses it; the empty-args kind ignores it.
        ViewModelSavedStateFactory(
            this@OneButtonPaymentConfirm3DSFragment,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle: SavedStateHandle ->
            when (val factory: IViewModelFactory<*> = viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(savedStateHandle)
            }
        }
    }

    /**
     * Both overrides return the same view model, so state observation and 3DS actions all go
     * through one object.
     */
    override val storeHost: StoreHost<State, Confirm3DsSideEffect>
        get() = viewModel
    override val confrim3DSViewModel: Confrim3DSViewModelFacade
        get() = viewModel
}
