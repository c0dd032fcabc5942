package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui

import android.text.Editable
import android.text.TextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel

/** Hands each change of a card field to the form's view model and puts its formatted text back. */
internal abstract class FormattingTextWatcher : TextWatcher {

    protected abstract fun onChanged(text: String): String

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        val formatted = onChanged(text)
        if (formatted != text) s.replace(0, s.length, formatted)
    }
}

/** The card number: digits grouped as its network groups them. */
internal class CardNumberTextWatcher(private val viewModel: BaseAddCardViewModel<*>) : FormattingTextWatcher() {
    override fun onChanged(text: String): String = viewModel.onCardNumberChanged(text)
}

/** The expiry date: "MM/YY". */
internal class ExpirationDateTextWatcher(private val viewModel: BaseAddCardViewModel<*>) : FormattingTextWatcher() {
    override fun onChanged(text: String): String = viewModel.onExpirationDateChanged(text)
}
