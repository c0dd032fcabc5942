/*
 * Shows the successful payment result screen: a header avatar, a list of result sections and a
 * back-to-shop button. The view model comes from the payment component, which is tied to the
 * payment graph's back stack entry instead of this fragment. Each rendered state becomes an
 * ordered list of the sections that are present. A delegation adapter then picks a delegate for
 * each item by its type. Main button clicks go to the view model through the result action
 * handler, and snackbar side effects are shown as they arrive.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.yandex.pay.base.databinding.YpayFragmentPaymentResultBinding
import com.yandex.pay.base.presentation.views.extentions.showSnackbar
import com.yandex.pay.base.utils.addIfNotNull
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent
import com.yandex.pay.presentation.features.paymentflow.result.IResultActionHandler
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.cardAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.cartAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.sbpTokenAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.splitAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.summaryAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.totalAdapterDelegate

internal open class PaymentResultSuccessFragment : BaseFragment<
    PaymentResultSuccessState,
    PaymentResultSuccessSideEffect
    >(com.yandex.pay.base.R.layout.ypay_fragment_payment_result) {

    private val binding by viewBinding(YpayFragmentPaymentResultBinding::bind)

    // The payment component is scoped to the payment navigation graph back stack entry.
    override val viewModel: PaymentResultSuccessViewModel by viewModels {
        // getBackStackEntry throws if the payment graph is not on the back stack, so this screen
        // has to be opened inside that graph.
        val paymentComponent: PaymentComponent by scopedComponent(
            findNavController().getBackStackEntry(com.yandex.pay.bolt.R.id.payment_graph)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as YPayActivityComponent)
                .paymentComponentFactory()
                .create()
        }
        val viewModelFactory: IViewModelFactory<PaymentResultSuccessViewModel> = paymentComponent.paymentResultSuccessViewModelFactory
        // Fragment arguments and the current entry's saved state handle feed the factory.
        // Empty-args factories ignore the handle, while saved-state factories receive it.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle: SavedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    // Built on first access in initViews. The delegate order here does not set the display order,
    // which comes from the list built in bindSuccess.
    private val adapter by lazyUnsafe {
        ListDelegationAdapter<List<PaymentResultItem>>(
            summaryAdapterDelegate(),
            cardAdapterDelegate(),
            sbpTokenAdapterDelegate(),
            cartAdapterDelegate(),
            splitAdapterDelegate(),
            totalAdapterDelegate()
        )
    }

    // The getter reads viewModel on every call, so the handler is the same view model instance and
    // is resolved only when a click happens.
    private val resultActionHandler: IResultActionHandler
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() = with(binding) {
        ypayPaymentResultRecycler.adapter = adapter
        // Every item, the last one included, gets the same bottom gap, and outRect values are in
        // pixels.
        ypayPaymentResultRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = RECYCLER_ITEM_OFFSET
            }
        })

        ypayBackToShopButton.setOnClickListener { resultActionHandler.mainButtonClicked() }
        // The button starts enabled before any state is rendered. Later renders change only its
        // title and subtitle through copy.
        ypayBackToShopButton.updateState(MainButtonStateView.State.ENABLED)
    }

    override fun render(state: PaymentResultSuccessState) = bindSuccess(state)

    override fun sideEffect(sideEffect: PaymentResultSuccessSideEffect) {
        when (sideEffect) {
            is PaymentResultSuccessSideEffect.Snackbar ->
                showSnackbar(getString(sideEffect.message), duration = sideEffect.duration)
        }
    }

    private fun bindSuccess(state: PaymentResultSuccessState) {
        binding.ypayLogo.setVisible(true)
        binding.ypayClose.setVisible(false)
        // The close button is hidden, and its listener is cleared so a stale handler cannot fire.
        binding.ypayClose.setOnClickListener(null)
        // copy keeps the button's other fields, such as the enabled state set in initViews, and
        // replaces only the title and subtitle.
        binding.ypayBackToShopButton.state = (
            binding.ypayBackToShopButton.state.copy(
                title = getString(com.yandex.pay.core.strings.R.string.ypay_payment_result_back_to_shop_title),
                subtitle = null
            )
        )
        binding.ypayHeaderAvatar.setVisible(true)
        // The avatar stays visible even when avatarState is null, and in that case it keeps
        // whatever state it last had.
        state.avatarState?.let(binding.ypayHeaderAvatar::setStateView)
        // Sections appear in this fixed order, and null ones are skipped. For example, a state
        // with no split and no SBP token gives four rows: summary, card, cart, total.
        val listItem: List<PaymentResultItem> = buildList {
            addIfNotNull(state.content.summary)
            addIfNotNull(state.content.split)
            addIfNotNull(state.content.paymentCard)
            addIfNotNull(state.content.paymentSbpToken)
            addIfNotNull(state.content.cart)
            addIfNotNull(state.content.total)
        }

        bindListItem(listItem)
    }

    private fun bindListItem(content: List<PaymentResultItem>) {
        adapter.items = content
        // Each render rebinds every row, because the list is replaced wholesale with no diffing.
        adapter.notifyDataSetChanged()
    }

    private companion object {
        /**
         * Used as pixels by the item decoration, with no density conversion.
         */
        const val RECYCLER_ITEM_OFFSET = 30
    }
}
