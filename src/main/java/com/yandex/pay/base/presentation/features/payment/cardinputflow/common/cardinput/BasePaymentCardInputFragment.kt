/*
 * Renders the card form together with the payment's user, summary and Plus points from one State,
 * and sends every input event to the view model. onViewCreated wires the NFC result, the header
 * clicks and the input listeners once per view. render then redraws everything on each state: the
 * lock, the step and the button state decide focus, masking, and the button's label and action.
 * Side effects move focus, show an error snackbar or pass a card to startAddCard. Subclasses also
 * supply the three handlers that receive the avatar, summary and Plus view clicks.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.databinding.YpayFragmentPaymentCardInputBinding
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.CardNumberTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.ExpirationDateTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.highlightValidationErrors
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonAction
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.resolveValidationErrorLabel
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.views.cardbinding.contract.TextState
import com.yandex.pay.base.presentation.views.extentions.showSnackbar
import com.yandex.pay.base.presentation.views.keyboard.Keyboard
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.design.extensions.toPrice
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.design.R as CoreDesignR
import com.yandex.pay.core.strings.R.string as CoreStrings
import java.util.Currency

/**
 * The payment's card input: the signed-in user, the order's summary row, the card form and the
 * Plus points. A valid card goes to [startAddCard], which each variant binds in its own way.
 */
internal abstract class BasePaymentCardInputFragment :
    BaseFragment<State, AddCardSideEffect>(R.layout.ypay_fragment_payment_card_input) {

    private val binding by viewBinding(YpayFragmentPaymentCardInputBinding::bind)

    abstract override val viewModel: BasePaymentCardInputViewModel

    protected abstract val cartActionsHandler: ICartActionsHandler

    protected abstract val avatarActionsHandler: IAvatarActionsHandler

    protected abstract val bottomBarActionsHandler: IBottomBarActionsHandler

    /**
     * Reached from the StartAddCard side effect, with the card that the view model put in it.
     */
    protected abstract fun startAddCard(newCard: NewCard)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The NFC callback writes the scanned number and expiry date into their inputs before
        // telling the view model, and it is registered once per created view.
        viewModel.listenNfcResult(this) { nfcResult ->
            binding.ypayCardInputView.cardNumberInput.setCardNumberIfNew(nfcResult.cardNumber)
            binding.ypayCardInputView.cardExpirationDateInput.setTextIfNew(nfcResult.date)
            viewModel.onNfcResult(nfcResult)
        }
        binding.ypayAvatar.setOnClickListener { avatarActionsHandler.selectUser() }
        binding.ypaySummary.setOnClickListener { cartActionsHandler.onOpenCartClick() }
        binding.ypayPlusView.setOnClickListener { bottomBarActionsHandler.openPlusPointsInfo() }
        initInputs()
    }

    /**
     * Draws the payment part first, then the card form. Each call redraws all of it from the
     * state, so the result does not depend on the previous render.
     */
    override fun render(state: State) {
        renderPaymentPart(state)
        val uiState = state.addCardUiState
        val cardInputView = binding.ypayCardInputView
        // The form is locked only while the step is CardBinding in the LOCK_USER_ACTIONS state;
        // any other step, or binding in another state, leaves it editable.
        val isLocked = uiState.step is AddCardStep.CardBinding &&
            (uiState.step as AddCardStep.CardBinding).state == InteractiveState.LOCK_USER_ACTIONS
        cardInputView.isLocked = isLocked
        cardInputView.updateScanAction(uiState.cardInputOptionsState.nfcOptionEnabled) { viewModel.onNfcScanClick() }
        cardInputView.setSecurityCodeType(uiState.details.securityCodeStringRes)
        cardInputView.updateCardNumberInput(uiState.details)
        // The CardNumber step shows the number in full on the number page; every later step masks
        // it and shows the details page.
        if (uiState.step is AddCardStep.CardNumber) {
            cardInputView.updateCardNumberTextState(TextState.REGULAR)
            cardInputView.switchToCardNumber()
        } else {
            cardInputView.updateCardNumberTextState(TextState.MASKED)
            cardInputView.switchToCardDetails()
        }
        // The same action serves the keyboard's editor action and the bottom button; when it is
        // null, a tap on the button does nothing.
        val buttonAction = uiState.buttonState.mainButtonAction
        cardInputView.updateEditorActions(buttonAction)
        // Repeated on each render while locked, which keeps the keyboard down and no field focused
        // during binding.
        if (isLocked) {
            Keyboard.hide(binding.root)
            cardInputView.clearFocus()
        }
        binding.ypayBottomButton.updateButton(uiState.buttonState.mainButtonState, buttonTitle(uiState)) {
            buttonAction?.invoke()
        }
        // isInvisible keeps the label's space when there is no error, so the layout does not shift
        // as errors come and go.
        val label = resolveValidationErrorLabel(uiState.details)
        binding.ypayCardInputErrorLabel.text = label
        binding.ypayCardInputErrorLabel.isInvisible = label == null
        cardInputView.highlightValidationErrors(uiState.details)
    }

    /**
     * Focus cases move the cursor to one field. ShowAddCardError shows a short snackbar with a
     * generic message and the error icon.
     */
    override fun sideEffect(sideEffect: AddCardSideEffect) {
        val cardInputView = binding.ypayCardInputView
        when (sideEffect) {
            is AddCardSideEffect.GainFocusCvv -> cardInputView.gainFocusCvv()
            is AddCardSideEffect.GainFocusNumber -> cardInputView.gainFocusNumber()
            is AddCardSideEffect.GainFocusExpirationDate -> cardInputView.gainFocusExpirationDate()
            is AddCardSideEffect.StartAddCard -> startAddCard(sideEffect.newCard)
            is AddCardSideEffect.ShowAddCardError -> showSnackbar(
                title = getString(CoreStrings.ypay_addcard_add_card_generic_error),
                duration = Snackbar.LENGTH_SHORT,
                icon = CoreDesignR.drawable.ypay_ic_error,
            )
        }
    }

    private fun renderPaymentPart(state: State) {
        // The user's picture is not loaded here: the placeholder stands for it.
        binding.ypayAvatar.setImageDrawable(
            ResourcesCompat.getDrawable(resources, CoreDesignR.drawable.ypay_ic_avatar_placeholder, requireContext().theme)
        )
        binding.ypayAvatar.isVisible = state.userDetails != null
        val summary = state.summaryState
        // Only the NORMAL summary state shows text: the merchant's name, a line break and the sum
        // formatted in the order's currency. Any other state empties the text.
        // Currency.getInstance throws IllegalArgumentException when the code's text is not an ISO
        // 4217 code.
        binding.ypaySummary.text = if (summary.state == SummaryItemStateView.State.NORMAL) {
            summary.merchantName + "\n" + summary.orderSum.toPrice(requireContext(), Currency.getInstance(summary.currencyCode.toString()))
        } else {
            ""
        }
        binding.ypaySummary.setLocked(!summary.isEnabled)
        binding.ypayPlusView.state = state.plusState
    }

    /**
     * An expression when with only is branches compiles only if it covers every MainButtonState
     * subtype, so adding a subtype needs a branch here.
     */
    private fun buttonTitle(uiState: AddCardUiState): String = when (val button = uiState.buttonState) {
        is MainButtonState.Initial -> getString(CoreStrings.ypay_payment_addcard_empty)
        is MainButtonState.FlowToDetails -> getString(CoreStrings.ypay_continue)
        is MainButtonState.CardCheck -> getString(CoreStrings.ypay_addcard_card_check)
        is MainButtonState.AddCard -> getString(CoreStrings.ypay_addcard_confirm_card_and_pay)
        is MainButtonState.DateFocused -> if (button.isEnabled) {
            getString(CoreStrings.ypay_payment_addcard_input_cvv, getString(uiState.details.securityCodeStringRes))
        } else {
            getString(CoreStrings.ypay_payment_addcard_input_date)
        }
        is MainButtonState.CVVFocused ->
            getString(CoreStrings.ypay_payment_addcard_input_cvv, getString(uiState.details.securityCodeStringRes))
    }

    /**
     * Wires each input to the view model. The number and the date report through their text
     * watchers, the security code through an inline watcher, and focus events are sent only when a
     * field gains focus.
     */
    private fun initInputs() = with(binding.ypayCardInputView) {
        cardNumberInput.binding.ypayPanInputText.addTextChangedListener(CardNumberTextWatcher(viewModel))
        // A tap on the masked number is reported to the view model as focus on the number.
        cardNumberInput.binding.ypayPanInputTextMasked.setOnClickListener { viewModel.onCardNumberFocus() }
        cardExpirationDateInput.setInputFilters()
        cardExpirationDateInput.binding.ypayExpirationDateInputText.run {
            addTextChangedListener(ExpirationDateTextWatcher(viewModel))
            setOnFocusChangeListener { _, hasFocus -> if (hasFocus) viewModel.onExpirationDateFocus() }
        }
        cardCvvInput.updateLengthFilter()
        cardCvvInput.binding.ypayCvnInputText.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    viewModel.onCvvChanged(s.toString())
                }
            })
            setOnFocusChangeListener { _, hasFocus -> if (hasFocus) viewModel.onCvvFocus() }
        }
    }
}
