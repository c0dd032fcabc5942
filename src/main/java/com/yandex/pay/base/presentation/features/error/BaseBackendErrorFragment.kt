/*
 * Shows a backend error screen with the session id and copies that id to the clipboard when
 * tapped; subclasses only supply the view model and may handle side effects. The view model is
 * observed for the view's lifetime: each UI state goes to render, which redraws the id text and
 * rebinds the copy listener, and each side effect goes to sideEffect. The system back press and
 * the bottom button both call restartFlow, while the close button calls close.
 */
package com.yandex.pay.base.presentation.features.error

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentBackendErrorBinding
import com.yandex.pay.base.presentation.views.extentions.showSnackbar
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.observe
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.strings.R as CoreStrings

abstract class BaseBackendErrorFragment : Fragment(R.layout.ypay_fragment_backend_error) {

    /**
     * Subclasses must provide an instance that also implements StoreHost for BackendErrorUiState
     * and BackendErrorSideEffect, because onViewCreated casts it to that type.
     */
    abstract val viewModel: BaseBackendErrorViewModel
    protected val binding: YpayFragmentBackendErrorBinding by viewBinding(YpayFragmentBackendErrorBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this fragment as the owner keeps the back callback active only while the
        // fragment is started, so back restarts the flow instead of popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.restartFlow()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel as StoreHost<BackendErrorUiState, BackendErrorSideEffect>).observe(
            lifecycleOwner = viewLifecycleOwner,
            uiObserver = ::render,
            sideEffectObserver = ::sideEffect
        )

        setBottomButtonClick()
        setCloseButtonClick()
    }

    /**
     * Runs for every emitted state, so both the text and the click listener always carry the
     * latest session id.
     */
    internal fun render(state: BackendErrorUiState) {
        setErrorText(state)
        setErrorTextClick(state)
    }

    private fun setCloseButtonClick() {
        binding.ypayClose.setOnClickListener {
            viewModel.close()
        }
    }

    private fun setBottomButtonClick() {
        binding.ypayButton.setOnClickListener {
            viewModel.restartFlow()
        }
    }

    private fun setErrorText(state: BackendErrorUiState) {
        val compatDrawableCompat = requireContext().getCompatDrawable(
            com.yandex.pay.core.design.R.drawable.ypay_ic_content_copy,
        )
        // The icon is sized to a square whose side is the text size in pixels, for example 42.0f
        // gives 0,0,42,42, so it lines up with the glyphs; a null drawable skips this and the
        // image getter returns null.
        compatDrawableCompat?.setBounds(
            0,
            0,
            binding.ypayUnknownErrorInfo.ypayUnknownErrorTextviewSessionId.textSize.toInt(),
            binding.ypayUnknownErrorInfo.ypayUnknownErrorTextviewSessionId.textSize.toInt()
        )

        // The copy icon is appended to the session id as an inline image
        binding.ypayUnknownErrorInfo.ypayUnknownErrorTextviewSessionId.text = Html.fromHtml(
            state.sessionId.value + "<img src=\"image\"/>",
            Html.FROM_HTML_MODE_COMPACT,
            { compatDrawableCompat },
            null
        )
    }

    private fun setErrorTextClick(state: BackendErrorUiState) {
        binding.ypayUnknownErrorInfo.ypayUnknownErrorTextviewSessionId.setOnClickListener {
            val clipboard: ClipboardManager =
                binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager
            // The clip gets an empty label, and only the raw session id is copied, without the
            // inline icon.
            clipboard.setPrimaryClip(ClipData.newPlainText("", state.sessionId.value))
            showSnackbar(
                title = getString(CoreStrings.string.ypay_payment_result_error_copy_code),
                duration = SNACK_BAR_DURATION
            )
        }
    }

    /**
     * Defaults to a no-op, so side effects are ignored unless a subclass overrides this.
     */
    protected open fun sideEffect(backendErrorSideEffect: BackendErrorSideEffect) = Unit

    private companion object {
        /**
         * Passed straight to showSnackbar as its duration value.
         */
        @Deprecated("Временно, перенесист в стринги")
        const val SNACK_BAR_DURATION = 1_000
    }
}
