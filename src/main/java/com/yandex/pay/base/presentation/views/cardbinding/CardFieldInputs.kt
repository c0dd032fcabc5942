package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayViewCardCvvInputBinding
import com.yandex.pay.base.databinding.YpayViewCardExpirationDateInputBinding
import com.yandex.pay.base.databinding.YpayViewCardNumberInputBinding

/** Shows a field's text in the error colour, or in the plain one again. */
private fun EditText.showError(error: Boolean) {
    setTextColor(ContextCompat.getColor(context, if (error) R.color.ypay_card_input_error else R.color.ypay_card_input_text))
}

/** Sets the text only when it differs, so the cursor and the text watchers stay put otherwise. */
private fun EditText.setTextIfNew(text: String) {
    if (this.text.toString() != text) {
        setText(text)
        setSelection(text.length)
    }
}

/** The card number: typed in full, or shown masked to its last four digits once accepted. */
internal class CardNumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding = YpayViewCardNumberInputBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCardNumberIfNew(number: String) = binding.ypayPanInputText.setTextIfNew(number)

    fun setNetworkImage(imageRes: Int) {
        binding.ypayPanNetworkImage.isVisible = imageRes != 0
        if (imageRes != 0) binding.ypayPanNetworkImage.setImageResource(imageRes)
    }

    fun setMasked(masked: Boolean) {
        val digits = binding.ypayPanInputText.text.filter(Char::isDigit)
        binding.ypayPanInputTextMasked.text = MASK + digits.takeLast(4)
        binding.ypayPanInputTextMasked.isVisible = masked
        binding.ypayPanInputText.isVisible = !masked
    }

    fun showError() = binding.ypayPanInputText.showError(true)

    fun hideError() = binding.ypayPanInputText.showError(false)

    private companion object {
        const val MASK = "•• "
    }
}

/** The expiry date, "MM/YY". */
internal class ExpirationDateInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding = YpayViewCardExpirationDateInputBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTextIfNew(text: String) = binding.ypayExpirationDateInputText.setTextIfNew(text)

    /** "MM/YY" has five characters. */
    fun setInputFilters() {
        binding.ypayExpirationDateInputText.filters = arrayOf(InputFilter.LengthFilter(DATE_LENGTH))
    }

    fun showError() = binding.ypayExpirationDateInputText.showError(true)

    fun hideError() = binding.ypayExpirationDateInputText.showError(false)

    private companion object {
        const val DATE_LENGTH = 5
    }
}

/** The card's security code, under the name that its network gives it. */
internal class CvvInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding = YpayViewCardCvvInputBinding.inflate(LayoutInflater.from(context), this, true)

    /** The longest code of any network has four digits. */
    fun updateLengthFilter(length: Int = MAX_LENGTH) {
        binding.ypayCvnInputText.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun setTitle(titleRes: Int) = binding.ypayCvnTitle.setText(titleRes)

    fun showError() = binding.ypayCvnInputText.showError(true)

    fun hideError() = binding.ypayCvnInputText.showError(false)

    private companion object {
        const val MAX_LENGTH = 4
    }
}
