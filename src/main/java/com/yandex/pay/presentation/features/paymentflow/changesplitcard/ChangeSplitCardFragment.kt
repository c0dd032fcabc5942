/*
 * Drives a bottom sheet that asks the user to confirm changing the card used for split payment,
 * and reports whether that change succeeded. A DI component is scoped to the
 * change_split_card_graph back stack entry, and both view models are built from factories that
 * this component provides. State from ChangeSplitCardViewModel is drawn by three independent
 * renderers: bank logo, submit button and cancel button. A StartPolling side effect hands the card
 * and payment id to the graph-scoped view model. Success and error side effects publish a
 * CreditPaymentMethodSettingResult and then close the sheet.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.core.models.cards.getAvailableUrl
import com.yandex.pay.base.presentation.features.creditsplit.CreditPaymentMethodSettingResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultSetter
import com.yandex.pay.bolt.R
import com.yandex.pay.bolt.databinding.YpayFragmentChangeSplitCardBinding
import com.yandex.pay.core.design.R as CoreDesign
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.pay.core.strings.R as CoreStrings
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.ChangeSplitCardSideEffect
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.ChangeSplitCardState
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.di.ChangeSplitCardComponent

/**
 * The generic arguments tie render and sideEffect to the state and side-effect types of this
 * screen. BottomSheetResultSetter lets the fragment send a CreditPaymentMethodSettingResult back
 * to whoever opened the sheet.
 */
internal class ChangeSplitCardFragment :
    BaseFragment<ChangeSplitCardState, ChangeSplitCardSideEffect>(
        R.layout.ypay_fragment_change_split_card
    ),
    BottomSheetFragment,
    BottomSheetResultSetter<CreditPaymentMethodSettingResult> {

    /**
     * Binds the view already inflated from the layout passed to the constructor, so it is read
     * only from code that runs once the view exists.
     */
    private val binding by viewBinding(YpayFragmentChangeSplitCardBinding::bind)

    /**
     * With no ownerProducer, this view model belongs to the fragment itself. The when picks
     * create() or create(savedStateHandle) depending on which kind of factory the component
     * supplies. The current entry's savedStateHandle is passed on and can be null when there is no
     * current entry.
     */
    override val viewModel: ChangeSplitCardViewModel by viewModels(
        factoryProducer = {
            val viewModelFactory = findChangeSplitCardComponent().changeSplitCardViewModelFactory
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle ->
                when (viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory ->
                        viewModelFactory.create(savedStateHandle)
                }
            }
        }
    )

    // Shared across the navigation graph: stored in the graph's back stack entry
    private val viewModelGraph: ChangeSplitCardViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.change_split_card_graph) },
        factoryProducer = {
            val viewModelFactory = findChangeSplitCardComponent().changeSplitCardViewModelGraphFactory
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(R.id.change_split_card_graph),
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle ->
                when (viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory ->
                        viewModelFactory.create(savedStateHandle)
                }
            }
        }
    )

    // The component lives as long as the graph's back stack entry
    private fun findChangeSplitCardComponent(): ChangeSplitCardComponent {
        // getBackStackEntry throws if change_split_card_graph is not on the back stack. The as
        // cast throws ClassCastException if the host's component is not a YPayActivityComponent.
        val component: ChangeSplitCardComponent by findNavController()
            .getBackStackEntry(R.id.change_split_card_graph)
            .scopedComponent {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@ChangeSplitCardFragment)
                    .component as YPayActivityComponent)
                    .changeSplitCardComponentFactory()
                    .create()
            }
        // Reading the delegated local here is what invokes the scopedComponent delegate.
        return component
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class handles the view before the shared-element animation is set up.
        super.onViewCreated(view, savedInstanceState)
        setAnimationSharedElement()
    }

    override fun render(state: ChangeSplitCardState) {
        // Each renderer switches on the state by itself. For Loading3ds, the logo and cancel
        // button keep whatever the last Content render set.
        renderBankLogo(state)
        renderSubmitButton(state)
        renderCancelButton(state)
    }

    override fun sideEffect(sideEffect: ChangeSplitCardSideEffect) {
        // Every ChangeSplitCardSideEffect subtype is handled here.
        when (sideEffect) {
            is ChangeSplitCardSideEffect.StartPolling -> {
                // Polling runs in the view model owned by the graph entry rather than in this
                // fragment's view model.
                viewModelGraph.pollSettingDefaultCreditPaymentMethod(
                    creditPaymentMethod = sideEffect.creditPaymentMethod,
                    paymentId = sideEffect.paymentId,
                )
            }
            is ChangeSplitCardSideEffect.SuccessCreditPaymentMethodSetting -> {
                // Sets the result and then closes; the same order applies to errors.
                processSuccess()
            }
            is ChangeSplitCardSideEffect.ErrorCreditPaymentMethodSetting -> {
                processError()
            }
        }
    }

    private fun renderBankLogo(uiState: ChangeSplitCardState) {
        val imageView = binding.ypayBankLogo
        when (uiState) {
            is ChangeSplitCardState.Content -> {
                // A missing logo shows the unknown-bank drawable directly, without any image load.
                if (uiState.bankLogo == null) {
                    imageView.setImageDrawable(
                        imageView.getCompatDrawable(
                            CoreDesign.drawable.ypay_ic_unknown_bank
                        )
                    )
                } else {
                    // The URL is chosen by the current theme, so dark mode passes true to
                    // getAvailableUrl. The unknown-bank drawable is passed as the fallback image.
                    imageView.loadImage(
                        uiState.bankLogo?.getAvailableUrl(imageView.resources.isDarkMode()),
                        CoreDesign.drawable.ypay_ic_unknown_bank,
                    )
                }
            }
            is ChangeSplitCardState.Loading3ds -> Unit
        }
    }

    private fun renderSubmitButton(uiState: ChangeSplitCardState) {
        val submitButton = binding.ypaySubmitButton
        when (uiState) {
            is ChangeSplitCardState.Content -> {
                // Only the title in the existing button state is replaced. The click listener is
                // reassigned on every Content render, replacing the previous one.
                submitButton.state = submitButton.state.copy(
                    title = getString(CoreStrings.string.ypay_change_split_card_change_card_button_text)
                )
                submitButton.updateState(MainButtonStateView.State.ENABLED)
                submitButton.setOnClickListener {
                    viewModel.onStartSettingDefaultCreditPaymentMethod()
                }
            }
            is ChangeSplitCardState.Loading3ds -> {
                // Only the button state changes here; the listener set by an earlier Content
                // render stays attached.
                submitButton.updateState(MainButtonStateView.State.LOADING)
            }
        }
    }

    private fun renderCancelButton(uiState: ChangeSplitCardState) {
        val cancelButton = binding.ypayCancelButton
        when (uiState) {
            is ChangeSplitCardState.Content -> {
                // The cancel button reuses the same button view.
                cancelButton.state = cancelButton.state.copy(
                    title = getString(CoreStrings.string.ypay_change_split_card_cancel_button_text)
                )
                cancelButton.updateState(MainButtonStateView.State.ENABLED)
                // Cancelling closes the sheet without setting any bottom sheet result.
                cancelButton.setOnClickListener { viewModel.closeBottomSheet() }
            }
            is ChangeSplitCardState.Loading3ds -> Unit
        }
    }

    private fun processSuccess() {
        // Success and error differ only in the result value that is set before closing.
        setBottomSheetResult(CreditPaymentMethodSettingResult.Success)
        viewModel.closeBottomSheet()
    }

    private fun processError() {
        // Publishes Error before closing, mirroring processSuccess.
        setBottomSheetResult(CreditPaymentMethodSettingResult.Error)
        viewModel.closeBottomSheet()
    }
}
