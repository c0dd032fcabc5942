/*
 * Gathers the card number, expiry date and security code inputs into one form and exposes them as
 * properties so callers can reach their bindings. Callers push state in: updateCardNumberInput
 * copies the number and network image from CardInputDetails, updateCardNumberTextState masks or
 * unmasks the number, and switchToCardNumber and switchToCardDetails hide or show the details
 * container. isLocked and updateEditorActions act on all three edit texts through editTexts.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.TextState

/**
 * The card form: first the number alone, then (switchToCardDetails) the expiry date and the
 * security code beside the masked number; an NFC scan button while scanning is offered.
 */
internal class CardInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * The binding is inflated attached to this view, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = YpayViewCardInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These getters read the binding on each access and add no state of their own.
     */
    val cardNumberInput: CardNumberInputView get() = binding.ypayCardNumberInput
    val cardExpirationDateInput: ExpirationDateInputView get() = binding.ypayCardExpirationDateInput
    val cardCvvInput: CvvInputView get() = binding.ypayCardCvvInput

    /**
     * The list is rebuilt from the child bindings on each access, in the order number, expiry,
     * code.
     */
    private val editTexts: List<EditText>
        get() = listOf(
            cardNumberInput.binding.ypayPanInputText,
            cardExpirationDateInput.binding.ypayExpirationDateInputText,
            cardCvvInput.binding.ypayCvnInputText,
        )

    /** While locked (the card is being bound) no field takes input. */
    var isLocked: Boolean = false
        set(value) {
            // The state is reapplied even when the value is unchanged: locking disables every edit
            // text and the scan button, and unlocking enables them all.
            field = value
            editTexts.forEach { it.isEnabled = !value }
            binding.ypayCardScanButton.isEnabled = !value
        }

    fun setSecurityCodeType(@StringRes securityCodeStringRes: Int) = cardCvvInput.setTitle(securityCodeStringRes)

    /**
     * setCardNumberIfNew leaves the field alone when its text already matches, so calling this on
     * every state update does not move the cursor while typing. A networkImageRes of 0 hides the
     * network image.
     */
    fun updateCardNumberInput(details: CardInputDetails) {
        cardNumberInput.setCardNumberIfNew(details.cardNumberField.value.value)
        cardNumberInput.setNetworkImage(details.networkImageRes)
    }

    /**
     * Only MASKED masks the number. Masking shows the last four digits the field holds, so "4111
     * 1111 1111 1234" becomes "•• 1234".
     */
    fun updateCardNumberTextState(textState: TextState) = cardNumberInput.setMasked(textState == TextState.MASKED)

    /** The keyboard's action key (next / done) runs [action], as the main button would. */
    fun updateEditorActions(action: (() -> Unit)?) {
        // With a null action the listener returns false, so the edit text's default key handling
        // applies. Next and Done run the action and report the key as consumed, and any other
        // action falls through.
        editTexts.forEach { editText ->
            editText.setOnEditorActionListener { _, actionId, _ ->
                val handled = action != null && actionId in EDITOR_ACTIONS
                if (handled) action?.invoke()
                handled
            }
        }
    }

    /**
     * Only the details container's visibility changes, and no field text is cleared here.
     */
    fun switchToCardNumber() {
        binding.ypayCardDetailsContainer.isVisible = false
    }

    fun switchToCardDetails() {
        binding.ypayCardDetailsContainer.isVisible = true
    }

    /**
     * The number is unmasked first because the full-number field is hidden while masked, and a
     * hidden view cannot take focus.
     */
    fun gainFocusNumber() {
        cardNumberInput.setMasked(false)
        cardNumberInput.binding.ypayPanInputText.requestFocus()
    }

    fun gainFocusExpirationDate() {
        cardExpirationDateInput.binding.ypayExpirationDateInputText.requestFocus()
    }

    fun gainFocusCvv() {
        cardCvvInput.binding.ypayCvnInputText.requestFocus()
    }

    /**
     * The click listener is replaced on every call, while enabled only decides whether the button
     * shows.
     */
    fun updateScanAction(enabled: Boolean, action: () -> Unit) {
        binding.ypayCardScanButton.isVisible = enabled
        binding.ypayCardScanButton.setOnClickListener { action() }
    }

    private companion object {
        /**
         * Next and Done are the keyboard actions that trigger the form's action.
         */
        val EDITOR_ACTIONS = setOf(EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE)
    }
}
