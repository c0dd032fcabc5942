/*
 * Shows the priced cart: a row for each item the backend priced, then a total row, with back and
 * the main button both leaving the screen. The view model is built on first access: the fragment
 * finds the activity's component, asks it for a cart subcomponent and takes the view model factory
 * from it. render() receives each new state and, once a cart is present, rebuilds the whole list
 * and redraws it.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentCartBinding
import com.yandex.pay.base.databinding.YpayItemCartItemBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.CartAdapterDelegateContract
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.CartItemBinder
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.CartItemBindingInflater
import com.yandex.pay.core.strings.R as CoreStrings

/** The cart details screen: a row per priced item (its name, quantity and sum), then the total. */
internal class CartFragment : BaseFragment<CartUiState, Nothing>(R.layout.ypay_fragment_cart) {

    override val viewModel: CartViewModel by viewModels {
        // The cast throws ClassCastException if the host's component is not a
        // BaseActivityComponent.
        val component by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .cartComponentFactory()
                .create()
        }
        val viewModelFactory: IViewModelFactory<CartViewModel> = component.cartViewModelFactory
        // When there is no back stack entry, the saved-state handle passed is null. The cart
        // factory takes no arguments, so the empty-args branch is taken and the handle is not
        // passed on.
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
    private val binding by viewBinding(YpayFragmentCartBinding::bind)
    private val products = ListDelegationAdapter<List<CartAdapterDelegateContract>>(
        adapterDelegateViewBinding<CartAdapterDelegateContract.Product, CartAdapterDelegateContract, YpayItemCartItemBinding>(
            CartItemBindingInflater,
            block = CartItemBinder,
        ),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ypayCartRecyclerView.adapter = products
        binding.ypayCartBackButton.setOnClickListener { viewModel.onBackPressed() }
        binding.ypayCartBackButton.setAccessibilityNodeClass<Button>()
        // The main button is always enabled and does the same as back.
        binding.ypayCartMainButton.updateButton(
            MainButtonStateView.State.ENABLED,
            getString(CoreStrings.string.ypay_cart_info_ok_button),
            viewModel::onBackPressed,
        )
    }

    override fun render(state: CartUiState) {
        super.render(state)
        // Without a cart the list keeps what it had, which is no rows before the first cart
        // arrives.
        val details = state.cart ?: return
        // Items that the backend gave no title or sum are left out, as on the payment's result.
        val items = details.cart.items.mapNotNull { item ->
            val title = item.title ?: return@mapNotNull null
            val total = item.total ?: return@mapNotNull null
            // The item's quantity count goes to the row; the total row below passes null instead.
            CartAdapterDelegateContract.Product(title, details.currencyCode, total, item.quantity.count)
        }
        // The total row is always last; e.g. three items, one of them without a sum, give two
        // product rows plus the total, three rows in all.
        products.items = items + CartAdapterDelegateContract.Product(
            getString(CoreStrings.string.ypay_cart_total_amount), details.currencyCode, details.cart.total, null,
        )
        // ListDelegationAdapter does no diffing, so the whole list is rebound on every render.
        products.notifyDataSetChanged()
    }
}
