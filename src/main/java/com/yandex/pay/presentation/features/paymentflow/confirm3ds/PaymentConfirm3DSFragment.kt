/*
 * Hosts the payment flow's 3DS confirmation screen on top of the shared base fragment. Its view
 * model comes from a factory held by a payment component scoped to the payment graph back stack
 * entry, so screens in that graph share one component. The base class reads state and side effects
 * through storeHost and drives confirmation through the view model facade. Both resolve to the
 * same lazily created view model.
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.bolt.R
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent

internal class PaymentConfirm3DSFragment : BaseConfirm3DSFragment() {

    /**
     * Created on first access. The producer resolves the payment component, then adapts the
     * injected factory to whichever kind it is: empty-args factories get nothing, while
     * saved-state factories get the handle built by ViewModelSavedStateFactory from the fragment,
     * its arguments and the current entry's possibly null handle.
     */
    private val viewModel: PaymentConfirm3DSViewModel by viewModels(
        factoryProducer = {
            // The payment component is scoped to the payment graph back stack entry
            val payComponent: PaymentComponent by scopedComponent(findNavController().getBackStackEntry(R.id.payment_graph)) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as YPayActivityComponent)
                    .paymentComponentFactory()
                    .create()
            }
            val viewModelFactory: IViewModelFactory<PaymentConfirm3DSViewModel> = payComponent.payment3DSViewModelFactory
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
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tints the status bar with the elevated surface colour and requests the light status bar
        // appearance, which makes its icons dark.
        requireActivity().window.statusBarColor = requireContext().getColor(
            com.yandex.pay.core.design.R.color.ypay_surface_elevated_0
        )
        WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView)?.apply {
            isAppearanceLightStatusBars = true
        }
        // The window is styled first, and the base view setup runs afterwards.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Both overrides return one view model, so the first access creates it and needs the fragment
     * to be hosted in a navigation graph.
     */
    override val storeHost: StoreHost<State, Confirm3DsSideEffect> get() = viewModel

    override val confrim3DSViewModel: Confrim3DSViewModelFacade get() = viewModel
}
