/*
 * Drives the add-card bottom sheet. It turns each SigleAddCardState from AddCardViewModel into the
 * card input view, the validation label, the bottom button and an NFC hint popup, and it sends
 * text, focus, touch and click events back to that view model. Side effects move focus between the
 * number, expiration and CVV fields, show an error snackbar, or pass a new card to
 * AddCardViewModelGraph. Both view models are built from one CardBindingComponent scoped to the
 * add_card_graph back stack entry. Listeners are attached once in onViewCreated, while render
 * rebuilds the screen from every state it receives.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.R
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.databinding.YpayFragmentAddcardBinding
import com.yandex.pay.base.presentation.activity.insets.InsetsOwner
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.SigleAddCardState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardInputOptionsState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonAction
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.highlightValidationErrors
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.resolveValidationErrorLabel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.CardNumberTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.ExpirationDateTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultSetter
import com.yandex.pay.base.presentation.views.cardbinding.contract.TextState
import com.yandex.pay.base.presentation.views.extentions.showSnackbar
import com.yandex.pay.base.presentation.views.keyboard.Keyboard
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.setLockedButAlwaysDisableIsClickable
import com.yandex.pay.core.design.R as CoreDesignR
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.pay.core.strings.R.string as CoreStrings
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers as both a BottomSheetFragment and a BottomSheetResultSetter for
 * SuccessCardBindingResult; the state and side effect types given to BaseFragment fix what render
 * and sideEffect receive.
 */
internal class AddCardFragment :
    BaseFragment<SigleAddCardState, AddCardSideEffect>(R.layout.ypay_fragment_addcard),
    BottomSheetFragment,
    BottomSheetResultSetter<SuccessCardBindingResult> {
    private val binding by viewBinding(YpayFragmentAddcardBinding::bind)

    /**
     * Holds the pending delayed show of the NFC hint. render checks isActive so repeated renders
     * during the delay start no second job, and it cancels the job when the hint must not appear.
     */
    private var nfcHintJob: Job? = null

    /**
     * The factory runs lazily on first access. scopedComponent is keyed on the add_card_graph back
     * stack entry, so this view model and addCardGraphViewModel get the same CardBindingComponent.
     * The saved state handle comes from the current back stack entry, and it is used only if the
     * factory is the saved-state kind.
     */
    override val viewModel: AddCardViewModel by viewModels(
        factoryProducer = {
            // The card binding component lives in the add card graph's back stack entry
            val component: CardBindingComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.add_card_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@AddCardFragment).component as BaseActivityComponent)
                    .cardBindingComponentFactory()
                    .create()
            }
            val viewModelFactory = component.addCardViewModelFactory
            val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
            ViewModelSavedStateFactory(this@AddCardFragment, arguments, savedStateHandle) { handle ->
                when (val factory: IViewModelFactory<*> = viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(handle)
                }
            }
        }
    )

    /**
     * Owned by the add_card_graph entry, not by this fragment, so it lives as long as the graph
     * stays on the back stack and receives StartAddCard side effects. Unlike viewModel, its
     * ViewModelSavedStateFactory gets graphEntry as the owner, while the handle still comes from
     * the current entry.
     */
    val addCardGraphViewModel: AddCardViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.add_card_graph) },
        factoryProducer = {
            val component: CardBindingComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.add_card_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@AddCardFragment).component as BaseActivityComponent)
                    .cardBindingComponentFactory()
                    .create()
            }
            val viewModelFactory = component.addCardViewModelGraph
            val graphEntry = findNavController().getBackStackEntry(R.id.add_card_graph)
            val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
            ViewModelSavedStateFactory(graphEntry, arguments, savedStateHandle) { handle ->
                when (val factory: IViewModelFactory<*> = viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(handle)
                }
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAnimationSharedElement()

        // A scanned result fills the number and date inputs only when they differ from the current
        // text, and only then is passed to the view model. The listener is registered before
        // initViews attaches the field watchers.
        viewModel.listenNfcResult(this) { nfcResult ->
            binding.ypayCardInputView.cardNumberInput.setCardNumberIfNew(nfcResult.cardNumber)
            binding.ypayCardInputView.cardExpirationDateInput.setTextIfNew(nfcResult.date)
            viewModel.onNfcResult(nfcResult)
        }

        initViews()
    }

    /**
     * Applies the lock, the scan option and the button first, then the step-specific layout, then
     * the error label, field highlights and NFC hint. All of this runs on every state, so each
     * call must be safe to repeat.
     */
    override fun render(state: SigleAddCardState) {
        val uiState = state.addCardUiState
        renderFieldsLock(uiState.step)
        renderOptionsState(uiState.cardInputOptionsState)
        updateButton(uiState)

        val cardInputView = binding.ypayCardInputView
        cardInputView.setSecurityCodeType(uiState.details.securityCodeStringRes)

        // CardNumber shows the plain number and focuses it. CardDetails and CardBinding mask the
        // number and switch to the details fields. CardBinding does not refresh editor actions, so
        // the actions set by an earlier step stay in place.
        when (val step = uiState.step) {
            is AddCardStep.CardNumber -> {
                cardInputView.updateCardNumberInput(uiState.details)
                cardInputView.updateEditorActions(editorActionsByState(uiState))
                cardInputView.updateCardNumberTextState(TextState.REGULAR)
                cardInputView.switchToCardNumber()
                cardInputView.gainFocusNumber()
            }
            is AddCardStep.CardDetails -> {
                cardInputView.updateCardNumberInput(uiState.details)
                cardInputView.updateCardNumberTextState(TextState.MASKED)
                cardInputView.updateEditorActions(editorActionsByState(uiState))
                cardInputView.switchToCardDetails()
            }
            is AddCardStep.CardBinding -> {
                cardInputView.updateCardNumberTextState(TextState.MASKED)
                cardInputView.updateCardNumberInput(uiState.details)
                renderCardBinding(step.state)
                cardInputView.switchToCardDetails()
            }
        }

        // isInvisible keeps the label's layout space when there is no error. The label becomes
        // visible only when resolveValidationErrorLabel returns text.
        with(binding.ypayCardInputErrorLabel) {
            val label = resolveValidationErrorLabel(uiState.details)
            if (label != null) {
                text = label
                isVisible = true
            } else {
                isInvisible = true
            }
        }

        cardInputView.highlightValidationErrors(uiState.details)

        // The hint is wanted only if the user has not yet seen it and NFC scanning is enabled. It
        // appears 500 ms later in the view lifecycle scope, so destroying the view cancels it.
        // Otherwise any pending job is cancelled and the hint is hidden.
        if (!uiState.userDetails.isPopupNfcHintShowed && uiState.cardInputOptionsState.nfcOptionEnabled) {
            if (!binding.ypayNfcPopupHint.isVisible && nfcHintJob?.isActive != true) {
                nfcHintJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    binding.ypayNfcPopupHint.appearWithAnim()
                }
            }
        } else {
            nfcHintJob?.cancel()
            binding.ypayNfcPopupHint.disappear()
        }
    }

    /**
     * The scan action's enabled flag follows nfcOptionEnabled. A click launches a coroutine that
     * hides the keyboard through the activity's insets controller before calling onNfcScanClick.
     * The cast requires the hosting activity to implement InsetsOwner.
     */
    private fun renderOptionsState(state: CardInputOptionsState) {
        binding.ypayCardInputView.updateScanAction(
            enabled = state.nfcOptionEnabled,
            action = {
                viewLifecycleOwner.lifecycleScope.launch {
                    val insetsController = (requireActivity() as InsetsOwner).insetsController
                    insetsController.executeWithHideKeyboard {
                        viewModel.onNfcScanClick()
                    }
                }
            }
        )
    }

    /**
     * Focus effects move the cursor to one input. StartAddCard goes to the graph-scoped view
     * model, so the binding runs outside this fragment's own view model. ShowAddCardError shows a
     * short generic snackbar with an error icon.
     */
    override fun sideEffect(sideEffect: AddCardSideEffect) {
        val cardInputView = binding.ypayCardInputView
        when (sideEffect) {
            is AddCardSideEffect.GainFocusCvv -> cardInputView.gainFocusCvv()
            is AddCardSideEffect.GainFocusNumber -> cardInputView.gainFocusNumber()
            is AddCardSideEffect.GainFocusExpirationDate -> cardInputView.gainFocusExpirationDate()
            is AddCardSideEffect.StartAddCard -> addCardGraphViewModel.startAddCard(sideEffect.newCard)
            is AddCardSideEffect.ShowAddCardError -> {
                val errorMessage = getString(CoreStrings.ypay_addcard_add_card_generic_error)
                val icon = CoreDesignR.drawable.ypay_ic_error

                showSnackbar(
                    title = errorMessage,
                    duration = Snackbar.LENGTH_SHORT,
                    icon = icon
                )
            }
        }
    }

    /**
     * Locks only in CardBinding with LOCK_USER_ACTIONS. For example, a CardBinding step in any
     * other InteractiveState leaves the inputs, the back button and the state text unlocked.
     */
    private fun renderFieldsLock(uiStep: AddCardStep) {
        val isLocked = uiStep is AddCardStep.CardBinding && uiStep.state == InteractiveState.LOCK_USER_ACTIONS
        binding.ypayCardInputView.isLocked = isLocked
        binding.ypayBackButton.setLocked(isLocked)
        // Locks the state text like the other views, but keeps it non-clickable whatever isLocked
        // is.
        binding.ypayCardInputStateTextView.setLockedButAlwaysDisableIsClickable(isLocked)
    }

    /**
     * Only the locked state hides the keyboard and drops input focus, so no field keeps editing
     * while binding runs. Other states change nothing here.
     */
    private fun renderCardBinding(state: InteractiveState) {
        when (state) {
            InteractiveState.LOCK_USER_ACTIONS -> {
                Keyboard.hide(binding.root)
                binding.ypayCardInputView.clearFocus()
            }
            else -> return
        }
    }

    /**
     * The click listener is replaced on every render, so a tap always runs the action from the
     * latest state. A null action makes the tap do nothing.
     */
    private fun updateButton(uiState: AddCardUiState) {
        val mainButtonState = uiState.buttonState
        val buttonAction = buttonActionPayment(mainButtonState)
        with(binding.ypayBottomButton) {
            updateState(mainButtonState.mainButtonState)
            state = state.copy(title = getYPayBottomButtonTitleText(uiState))
            setOnClickListener { buttonAction?.invoke() }
        }
    }

    /**
     * Picks the title from the button state type. DateFocused shows the date prompt while disabled
     * and the CVV prompt once enabled. The CVV prompt, like the one for CVVFocused, inserts the
     * security code name from details.securityCodeStringRes.
     */
    private fun getYPayBottomButtonTitleText(uiState: AddCardUiState): String {
        val mainButtonState = uiState.buttonState
        return when (mainButtonState) {
            is MainButtonState.Initial -> {
                getString(CoreStrings.ypay_payment_addcard_empty)
            }
            is MainButtonState.FlowToDetails -> {
                getString(CoreStrings.ypay_continue)
            }
            is MainButtonState.CardCheck -> {
                getString(CoreStrings.ypay_addcard_card_check)
            }
            is MainButtonState.AddCard -> {
                getString(CoreStrings.ypay_addcard_confirm_card_and_pay)
            }
            is MainButtonState.DateFocused -> {
                if (mainButtonState.isEnabled) {
                    getString(
                        CoreStrings.ypay_payment_addcard_input_cvv,
                        getString(uiState.details.securityCodeStringRes)
                    )
                } else {
                    getString(CoreStrings.ypay_payment_addcard_input_date)
                }
            }
            is MainButtonState.CVVFocused -> {
                getString(
                    CoreStrings.ypay_payment_addcard_input_cvv,
                    getString(uiState.details.securityCodeStringRes)
                )
            }
        }
    }

    /**
     * For AddCard with a non-null action, the action is wrapped so the keyboard hides before it
     * runs. Every other state, including AddCard without an action, falls back to
     * mainButtonAction, which may be null.
     */
    private fun buttonActionPayment(state: MainButtonState): (() -> Unit)? {
        return (state).let { buttonState ->
            if (buttonState is MainButtonState.AddCard && buttonState.action != null) {
                {
                    Keyboard.hide(binding.root)
                    buttonState.action?.invoke() ?: Unit
                }
            } else {
                buttonState.mainButtonAction
            }
        }
    }

    /**
     * The keyboard's editor action mirrors the main button. FlowToDetails passes its action as it
     * is. AddCard passes its action only while enabled, through buttonActionPayment so the
     * keyboard also hides. Any other state gives no editor action.
     */
    private fun editorActionsByState(state: AddCardUiState): (() -> Unit)? {
        return if (state.buttonState is MainButtonState.FlowToDetails) {
            (state.buttonState as MainButtonState.FlowToDetails).action
        } else if (state.buttonState is MainButtonState.AddCard && (state.buttonState as MainButtonState.AddCard).isEnabled) {
            buttonActionPayment(state.buttonState)
        } else {
            null
        }
    }

    /**
     * Attaches the input listeners once per view. Their callbacks report raw text and focus
     * changes, and the view model turns them into new states.
     */
    private fun initViews() {
        with(binding.ypayCardInputView) {
            cardNumberInput.binding.ypayPanInputText.run {
                addTextChangedListener(CardNumberTextWatcher(viewModel))
            }
            // Only ACTION_DOWN is reported, so each touch gesture on the masked number triggers
            // one onCardNumberFocus. Returning false leaves the event unconsumed, so the view
            // still handles it normally.
            cardNumberInput.binding.ypayPanInputTextMasked.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    viewModel.onCardNumberFocus()
                }
                false
            }
            with(cardExpirationDateInput) {
                // Installs the expiration field's input filters before its watcher is added.
                setInputFilters()
                binding.ypayExpirationDateInputText.run {
                    addTextChangedListener(ExpirationDateTextWatcher(viewModel))
                    // Only gaining focus is reported; losing focus is ignored.
                    setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            viewModel.onExpirationDateFocus()
                        }
                    }
                }
            }
            cardCvvInput.apply {
                // Applies the CVV length filter before the watcher starts reporting text.
                updateLengthFilter()
                binding.ypayCvnInputText.run {
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                        override fun afterTextChanged(s: Editable?) {
                            // Sends the full current CVV text after every edit, not the changed
                            // part.
                            viewModel.onCvvChanged(s.toString())
                        }
                    })
                    setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            viewModel.onCvvFocus()
                        }
                    }
                }
            }
        }
        binding.ypayBackButton.run {
            // Back presses go through the view model, which decides what to do next.
            setOnClickListener {
                viewModel.onBackPressed()
            }
            // Tells accessibility services to treat the back control as a Button.
            setAccessibilityNodeClass(Button::class.java)
        }
        // Every touch intercepted on the root tries to hide the NFC hint. The view model is told
        // only when disappearWithAnim returns true.
        binding.root.setInterceptTouchListener {
            if (binding.ypayNfcPopupHint.disappearWithAnim()) {
                viewModel.onFragmentTouch()
            }
        }
    }
}
