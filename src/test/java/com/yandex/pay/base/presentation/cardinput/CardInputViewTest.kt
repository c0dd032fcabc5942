/*
 * Drives the card input view under Robolectric, both on its own and inside the inflated add-card
 * screen layout. The first test feeds a details state, switches between number and details modes,
 * and checks which views show, what the masked number reads and that locking disables input. The
 * second checks the NFC hint's return values, when validation colours the number, and how a
 * keyboard-action callback is installed and removed.
 */
package com.yandex.pay.base.presentation.cardinput

import android.app.Application
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentAddcardBinding
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.highlightValidationErrors
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.cardbinding.contract.TextState
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The card form: the number, then the details beside the masked number, errors and the keyboard's action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardInputViewTest {
    /**
     * Because a plain Application is configured, the views here are built on the application
     * context rather than on an activity.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun numberIsShownThenMaskedBesideTheDetails() {
        val view = CardInputView(context)
        // Only the number and the network icon differ from the empty state; every other field
        // keeps its empty default.
        val details = AddCardUiState.empty.details.let {
            it.copy(cardNumberField = it.cardNumberField.copy(value = CardNumber("4111 1111 1111 1111")), networkImageRes = R.drawable.ypay_ic_network_visa)
        }
        val number = view.cardNumberInput.binding
        val detailsContainer = view.findViewById<View>(R.id.ypay_card_details_container)!!

        // Content is set before the mode switch. In number mode the full grouped number and the
        // network icon show, and the details container stays hidden.
        view.updateCardNumberInput(details)
        view.switchToCardNumber()
        assertEquals("4111 1111 1111 1111", number.ypayPanInputText.text.toString())
        assertTrue(number.ypayPanNetworkImage.visibility == View.VISIBLE)
        assertFalse(detailsContainer.visibility == View.VISIBLE)

        // Once masked, only the last four digits remain after two bullets. The full-text view
        // hides and the details container appears.
        view.updateCardNumberTextState(TextState.MASKED)
        view.switchToCardDetails()
        assertEquals("•• 1111", number.ypayPanInputTextMasked.text.toString())
        assertTrue(number.ypayPanInputTextMasked.visibility == View.VISIBLE)
        assertFalse(number.ypayPanInputText.visibility == View.VISIBLE)
        assertTrue(detailsContainer.visibility == View.VISIBLE)

        // The lock reaches the child inputs, down to the CVV field's EditText.
        view.isLocked = true
        assertFalse(view.cardCvvInput.binding.ypayCvnInputText.isEnabled)
    }

    @Test
    fun errorShowsOnceTheFieldIsLeftAndTheKeyboardActionRunsTheButtons() {
        val screen = YpayFragmentAddcardBinding.inflate(LayoutInflater.from(context))
        val view = screen.ypayCardInputView
        // disappearWithAnim reports whether there was a shown hint to hide: false before
        // appearWithAnim, true after it.
        assertFalse(screen.ypayNfcPopupHint.disappearWithAnim())
        screen.ypayNfcPopupHint.appearWithAnim()
        assertTrue(screen.ypayNfcPopupHint.disappearWithAnim())
        val errorColor = ContextCompat.getColor(context, R.color.ypay_card_input_error)
        // The status is left at the empty state's default, which the checks below treat as an
        // error, and the field is marked as still being edited.
        val wrong = AddCardUiState.empty.details.let {
            it.copy(cardNumberField = it.cardNumberField.copy(value = CardNumber("4111 1111 1111 1112"), isEditing = true))
        }
        val text = view.cardNumberInput.binding.ypayPanInputText

        // The error colour appears only once isEditing is false, and it goes again when the status
        // becomes Success, so a field being typed is not flagged.
        view.highlightValidationErrors(wrong)
        assertFalse(text.currentTextColor == errorColor)
        view.highlightValidationErrors(wrong.copy(cardNumberField = wrong.cardNumberField.copy(isEditing = false)))
        assertEquals(errorColor, text.currentTextColor)
        view.highlightValidationErrors(
            wrong.copy(cardNumberField = wrong.cardNumberField.copy(isEditing = false, validationStatus = ValidationStatus.Success)),
        )
        assertFalse(text.currentTextColor == errorColor)

        // updateEditorActions installs the keyboard-action callback and null removes it, so only
        // the first IME_ACTION_NEXT is counted.
        var clicks = 0
        view.updateEditorActions { clicks++ }
        text.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        view.updateEditorActions(null)
        text.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertEquals(1, clicks)
    }
}
