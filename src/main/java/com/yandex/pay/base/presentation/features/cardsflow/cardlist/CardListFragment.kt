/*
 * Shows the user's cards as a list under a header row, with a back button and a bottom action
 * button, and forwards every tap to CardListViewModel. The view model is built lazily from a
 * component reached through the hosting activity's component. Views are wired once in
 * onViewCreated, and render rebuilds the adapter's items from each CardListUiState it is given.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.databinding.YpayFragmentCardListBinding
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent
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
import com.yandex.pay.core.strings.R as CoreStrings

internal class CardListFragment :
    BaseFragment<CardListUiState, CardListSideEffect>(R.layout.ypay_fragment_card_list) {

    private val binding by viewBinding(YpayFragmentCardListBinding::bind)
    /**
     * Created with the fragment rather than the view, so the same adapter is reattached each time
     * the view is recreated; its row callbacks go to the two private handlers below.
     */
    private val cardListAdapter = CardListRecyclerAdapter(
        ::onCardClick,
        ::onAddCardClicked,
    )

    // View model scoped to this fragment, created through the card list component's factory
    override val viewModel: CardListViewModel by run {
        // Runs only when viewModel is first read. findNavController must then find a
        // NavController, and the current back stack entry's savedStateHandle may be null.
        val factoryProducer: () -> ViewModelProvider.Factory = {
            val cardListComponent: CardListComponent by scopedComponent(this) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                    .cardListComponentFactory()
                    .create()
            }
            val viewModelFactory: IViewModelFactory<CardListViewModel> = cardListComponent.cardListViewModelFactory
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle ->
                when (viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
                }
            }
        }
        // The store owner is this fragment, so the view model lives as long as the fragment's own
        // ViewModelStore.
        val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            CardListViewModel::class,
            { owner.viewModelStore },
            factoryProducer,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun render(state: CardListUiState) {
        // The header is always the first item, so two cards in state give three items.
        cardListAdapter.submitList(listOf(CardListRecyclerAdapter.Item.Header) + state.cards)
    }

    private fun initViews() {
        binding.ypayCardsList.adapter = cardListAdapter
        binding.ypayBackButton.setOnClickListener {
            viewModel.onBackPressed()
        }
        // Reports the back button to accessibility services as a Button.
        binding.ypayBackButton.setAccessibilityNodeClass(Button::class.java)
        // The bottom button is always set ENABLED here, and its click goes straight to the view
        // model.
        binding.ypayBottomBar.updateButton(
            MainButtonStateView.State.ENABLED,
            getString(CoreStrings.string.ypay_card_selection_button_title),
            viewModel::buttonClickAction,
        )
    }

    private fun onCardClick(userCard: UserCard) {
        viewModel.selectCard(userCard)
    }

    private fun onAddCardClicked() {
        viewModel.addCardClicked()
    }
}
