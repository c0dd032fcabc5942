/*
 * Shows the failed-payment result screen. A list shows one item picked by the view model's content
 * state: an unknown-error item, a repeat-payment card carousel or an error-loading item. A main
 * button and a close icon sit with the list. The fragment's own view model and a
 * PaymentGraphViewModel shared at the payment_graph back stack entry both come from a
 * PaymentComponent scoped to that entry. render rebuilds the list and button from each state,
 * sideEffect shows snackbars or hands payments to the graph view model, and clicks go back to the
 * fragment view model through the handler interfaces it is cast to.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.yandex.pay.base.databinding.YpayFragmentPaymentResultBinding
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.extensions.toPrice
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel
import com.yandex.pay.presentation.features.paymentflow.result.ICarouselCardActionHandler
import com.yandex.pay.presentation.features.paymentflow.result.IResultActionHandler
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.error.errorLoadingAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.error.unknownErrorAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.repayment.repeatPaymentAdapterDelegate
import java.util.Currency
import com.yandex.pay.base.R as BaseR
import com.yandex.pay.bolt.R as BoltR
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.strings.R as StringsR

internal class PaymentResultFailFragment : BaseFragment<PaymentResultFailState, PaymentResultFailSideEffect>(
    layoutRes = BaseR.layout.ypay_fragment_payment_result
) {
    private val binding by viewBinding(YpayFragmentPaymentResultBinding::bind)

    /**
     * The factory is either argument-free or needs a SavedStateHandle, and the when picks the
     * matching create. The handle comes from the current back stack entry and is null when there
     * is none.
     */
    override val viewModel: PaymentResultFailViewModel by viewModels {
        val factory: IViewModelFactory<PaymentResultFailViewModel> = paymentComponent().paymentResultFailViewModelFactory
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle ->
            when (factory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> factory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> factory.create(savedStateHandle)
            }
        }
    }

    /**
     * Both the owner and the factory use the payment_graph back stack entry, so fragments inside
     * that graph share this instance. getBackStackEntry throws if the graph is not on the back
     * stack.
     */
    private val graphViewModel: PaymentGraphViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(BoltR.id.payment_graph) },
        factoryProducer = {
            val factory: IViewModelFactory<PaymentGraphViewModel> = paymentComponent().paymentGraphViewModel
            val backStackEntry = findNavController().getBackStackEntry(BoltR.id.payment_graph)
            ViewModelSavedStateFactory(
                backStackEntry,
                backStackEntry.arguments,
                backStackEntry.savedStateHandle
            ) { savedStateHandle ->
                when (factory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> factory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory -> factory.create(savedStateHandle)
                }
            }
        }
    )

    // The payment component is scoped to the back stack entry of the payment graph.
    private fun paymentComponent(): PaymentComponent {
        // The builder lambda reaches the activity component through ComponentFinder. The cast
        // fails if that component is not a YPayActivityComponent.
        val component: PaymentComponent by scopedComponent(
            findNavController().getBackStackEntry(BoltR.id.payment_graph)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as YPayActivityComponent)
                .paymentComponentFactory()
                .create()
        }
        return component
    }

    /**
     * The main button reports to the result handler and the close icon goes to onBackPressed. Both
     * are wired before the base class handles the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ypayBackToShopButton.setOnClickListener { iResultActionHandler.mainButtonClicked() }
        binding.ypayPaymentResultRecycler.adapter = adapter
        binding.ypayClose.setOnClickListener { viewModel.onBackPressed() }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Every render hides the avatar and logo and shows the close icon. Content states outside the
     * three listed leave the list as it was. The accessory state is applied last, and its copy
     * keeps any title set by bindRepeatPayment.
     */
    override fun render(state: PaymentResultFailState) {
        binding.ypayHeaderAvatar.visibility = View.GONE
        binding.ypayLogo.visibility = View.GONE
        binding.ypayClose.visibility = View.VISIBLE

        when (state.contentState) {
            PaymentResultFailState.ContentState.UNKNOWN_ERROR -> bindUnknownError(state)
            PaymentResultFailState.ContentState.REPEAT_PAYMENT_ERROR -> bindRepeatPayment(state)
            PaymentResultFailState.ContentState.ERROR_LOADING -> bindErrorLoading()
            else -> Unit
        }

        updateAccessoryState(state.accessoryState)
    }

    /**
     * Payment requests go to the graph-scoped view model, not this screen's, so the payment graph
     * runs them.
     */
    override fun sideEffect(sideEffect: PaymentResultFailSideEffect) {
        when (sideEffect) {
            is PaymentResultFailSideEffect.ShowSnackbar -> Snackbar.make(
                binding.root,
                getString(sideEffect.textResId),
                Snackbar.LENGTH_SHORT
            ).show()
            PaymentResultFailSideEffect.PaymentProcess -> graphViewModel.startPayment()
            is PaymentResultFailSideEffect.SplitPaymentProcess -> graphViewModel.startSplitPayment(sideEffect.splitPlan)
            else -> Unit
        }
    }

    /**
     * copy changes only the button's state field, so the title survives. Accessory values other
     * than LOADING and CONTENT leave the button untouched.
     */
    private fun updateAccessoryState(accessoryState: PaymentResultFailState.AccessoryState) = with(binding) {
        when (accessoryState) {
            PaymentResultFailState.AccessoryState.LOADING -> {
                ypayBackToShopButton.state = ypayBackToShopButton.state.copy(
                    state = MainButtonStateView.State.LOADING
                )
            }
            PaymentResultFailState.AccessoryState.CONTENT -> {
                ypayBackToShopButton.state = ypayBackToShopButton.state.copy(
                    state = MainButtonStateView.State.ENABLED
                )
            }
            else -> Unit
        }
    }

    /**
     * Each access casts the view model, which throws ClassCastException if it does not implement
     * the interface.
     */
    private val iCarouselCardActionHandler: ICarouselCardActionHandler
        get() = viewModel as ICarouselCardActionHandler

    private val iResultActionHandler: IResultActionHandler
        get() = viewModel as IResultActionHandler

    /**
     * The bound references evaluate iCarouselCardActionHandler once, when the adapter is first
     * built in onViewCreated. Card selections then call that same view model object.
     */
    private val adapter by lazyUnsafe {
        ListDelegationAdapter(
            repeatPaymentAdapterDelegate(
                iCarouselCardActionHandler::onCarouselPlusCardSelected,
                iCarouselCardActionHandler::onCarouselCardSelected
            ),
            unknownErrorAdapterDelegate(),
            errorLoadingAdapterDelegate()
        )
    }

    /**
     * The header space and status bar share one color. The second setupStatusBar argument is true
     * only outside dark mode. When repeatPaymentContract is null the old items stay, but the list
     * is still redrawn.
     */
    private fun bindRepeatPayment(state: PaymentResultFailState) {
        binding.ypayHeaderSpace.setBackgroundColor(requireContext().getColor(DesignR.color.ypay_default_50))
        setupStatusBar(DesignR.color.ypay_default_50, !requireContext().resources.isDarkMode())
        state.repeatPaymentContract?.let { adapter.setItems(listOf(it)) }
        adapter.notifyDataSetChanged()

        // With no currency code the method returns early, and the button keeps its previous title.
        val currencyCode = state.repeatPaymentContent?.currencyCode ?: return
        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217.
        val currencySymbol = Currency.getInstance(currencyCode.toString())
        // The amount is formatted as a price in that currency and put into the title string
        // resource. If payAmount is null, the argument passed is null.
        binding.ypayBackToShopButton.state = binding.ypayBackToShopButton.state.copy(
            title = getString(
                StringsR.string.ypay_payment_button_title_with_amount,
                state.repeatPaymentContent?.payAmount?.toPrice(requireContext(), currencySymbol)
            )
        )
    }

    /**
     * The item carries the session id and a callback to viewModel.onShowSnackbar, so the list row
     * can ask the view model for a snackbar.
     */
    private fun bindUnknownError(state: PaymentResultFailState) {
        adapter.setItems(
            listOf(
                PaymentResultItem.UnknownError(
                    sessionToken = state.sessionId,
                    snackbarShow = viewModel::onShowSnackbar
                )
            )
        )
        adapter.notifyDataSetChanged()
    }

    /**
     * A single ErrorLoading item replaces the list. notifyDataSetChanged then redraws every row,
     * since the adapter has no finer change information.
     */
    private fun bindErrorLoading() {
        adapter.setItems(listOf(PaymentResultItem.ErrorLoading))
        adapter.notifyDataSetChanged()
    }
}
