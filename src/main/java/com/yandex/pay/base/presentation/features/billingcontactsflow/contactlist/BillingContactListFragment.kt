/*
 * Shows the billing contact list screen and lets the user confirm a choice. The view model is
 * built through a component scoped to this fragment. Each UI state is turned into a row list for
 * the adapter, and the main button is enabled or disabled to match that state. The enter
 * transition is held back when the fragment attaches. It starts once real content has been
 * committed to the list, or when the postpone timeout runs out.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentBillingContactListBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapter
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapterContract
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation
import java.util.concurrent.TimeUnit

internal class BillingContactListFragment : BaseFragment<BillingContactUiState, BillingContactSideEffect>(
    R.layout.ypay_fragment_billing_contact_list
) {
    /**
     * The factory kind decides whether the saved state handle is passed on. That handle comes from
     * the current back stack entry, so the fragment must be hosted by a NavController when the
     * view model is first read.
     */
    override val viewModel: BillingContactListViewModel by viewModels {
        // The list component lives as long as this fragment's ViewModelStore.
        val component by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .billingContactListComponentFactory()
                .create()
        }
        val viewModelFactory = component.billingContactListViewModelFactory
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
    private val binding by viewBinding(YpayFragmentBillingContactListBinding::bind)
    private val contentAdapter = BillingContactAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the screen from animating in over an empty list. If content is not committed
        // within SHIMMER_DELAY, the Fragment library starts the transition on its own.
        postponeEnterTransition(SHIMMER_DELAY, TimeUnit.MILLISECONDS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ypayContactList.adapter = contentAdapter
        binding.ypayContactList.disableUpdatesAnimation()
        // This is only the initial state. render switches it to DISABLED for the idle and shimmer
        // states.
        binding.ypayMainButton.updateState(MainButtonStateView.State.ENABLED)
        // The main button and the back button both call onSelectionComplete, so leaving by the
        // back button also finishes the selection.
        binding.ypayMainButton.setOnClickListener { viewModel.onSelectionComplete() }
        binding.ypayMainButton.setAccessibilityNodeClass<Button>()
        binding.ypayBackButton.setOnClickListener { viewModel.onSelectionComplete() }
        binding.ypayBackButton.setAccessibilityNodeClass<Button>()
    }

    override fun render(state: BillingContactUiState) {
        super.render(state)
        when (state) {
            is BillingContactUiState.Content -> {
                val items = mutableListOf<BillingContactAdapterContract>()
                items.addAll(state.billingContacts)
                // The add row always comes last. For example, two contacts give three rows.
                items.add(BillingContactAdapterContract.AddItem(viewModel::onAddContactClick))
                // The transition starts only after the adapter has applied the items, so the
                // screen enters showing real contacts.
                contentAdapter.setItems(items) {
                    startPostponedEnterTransition()
                }
                binding.ypayMainButton.updateState(MainButtonStateView.State.ENABLED)
            }
            is BillingContactUiState.Idle -> {
                binding.ypayMainButton.updateState(MainButtonStateView.State.DISABLED)
            }
            is BillingContactUiState.ShimmerContent -> {
                val items = mutableListOf<BillingContactAdapterContract>()
                items.add(BillingContactAdapterContract.HeaderItem)
                // For example, an itemsCount of 3 gives five rows: the header, three loaders and
                // the add-contact loader.
                repeat(state.itemsCount) {
                    items.add(BillingContactAdapterContract.LoaderItem)
                }
                items.add(BillingContactAdapterContract.AddContactLoaderItem)
                // No callback is passed here, so the shimmer state never ends the postponed
                // transition.
                contentAdapter.setItems(items)
                binding.ypayMainButton.updateState(MainButtonStateView.State.DISABLED)
            }
        }
    }

    companion object {
        /**
         * Given in milliseconds, the unit that onAttach passes alongside it.
         */
        private const val SHIMMER_DELAY = 500L
    }
}
