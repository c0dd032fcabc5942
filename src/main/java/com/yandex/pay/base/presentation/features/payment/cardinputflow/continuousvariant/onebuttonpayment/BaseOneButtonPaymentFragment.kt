/*
 * Shows a one-button payment screen and drives it from a view model's state and one-off side
 * effects. Each state passed to render is split three ways: the avatar, the backend feedback block
 * and the main button, which also locks or unlocks the other items. Side effects either show an
 * error snackbar or call the subclass's onStartPaymentProcess callback. Subclasses supply the view
 * model, the checkout handler and that callback, and this class only routes events to them.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.databinding.YpayFragmentOneButtonPaymentBinding
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.views.backendfeedback.BackendFeedbackInfoView
import com.yandex.pay.base.presentation.views.extentions.showSnackbar
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.widgets.buttons.MainButton
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.design.extensions.toPrice
import java.util.Currency
import com.yandex.pay.core.design.R as CoreDesign
import com.yandex.pay.core.strings.R as CoreStrings

/**
 * Screen with a single payment button. Renders the user avatar, the backend feedback
 * block and the order sum, and starts checkout when the button is clicked.
 */
@Deprecated(message = "Need refactoring before using it!!")
internal abstract class BaseOneButtonPaymentFragment<TState : State> : BaseFragment<TState, SideEffect>(
    layoutRes = R.layout.ypay_fragment_one_button_payment
) {

    /**
     * Subclasses provide the view model, typed to the same state that render receives.
     */
    protected abstract override val viewModel: BaseOneButtonPaymentViewModel<TState>

    /**
     * Every render helper reaches the views through this binding.
     */
    val binding: YpayFragmentOneButtonPaymentBinding by viewBinding(YpayFragmentOneButtonPaymentBinding::bind)

    /**
     * Receives the checkout click, which is wired only while the payment step is Normal.
     */
    protected abstract val bottomBarActionsHandler: IPaymentActionHandler

    /**
     * Run when the view model emits StartPaymentProcessor.
     */
    protected abstract val onStartPaymentProcess: () -> Unit

    /**
     * Both descriptors are built on first use, because getString needs the fragment's context, and
     * are then reused on each later render.
     */
    private val feedbackLoadingStateDescriptor by lazyUnsafe {
        BackendFeedbackInfoView.StateDescriptor(
            title = getString(CoreStrings.string.ypay_payment_button_title_loading),
            subtitle = getString(CoreStrings.string.ypay_backend_feedback_checking_card_subtitle)
        )
    }
    private val feedbackSuccessDescriptor by lazyUnsafe {
        BackendFeedbackInfoView.StateDescriptor(
            title = getString(CoreStrings.string.ypay_backend_feedback_success_title),
            subtitle = getString(CoreStrings.string.ypay_backend_feedback_success_subtitle)
        )
    }

    /**
     * Each helper reads its own part of oneButtonScreenState.
     */
    override fun render(state: TState) {
        renderAvatar(state.oneButtonScreenState.userDetails)
        renderContentState(state.oneButtonScreenState.successPaymentButtonContent)
        renderPaymentState(state.oneButtonScreenState.paymentState)
    }

    /**
     * The base class handles the side effect before this class does.
     */
    override fun sideEffect(sideEffect: SideEffect) {
        super.sideEffect(sideEffect)
        when (sideEffect) {
            is SideEffect.Error -> {
                showSnackbar(
                    title = getString(sideEffect.messageId),
                    icon = sideEffect.drawableId,
                    duration = 0
                )
            }
            SideEffect.StartPaymentProcessor -> onStartPaymentProcess.invoke()
        }
    }

    /**
     * Only Loading and PaymentInfo change the button, so any other state leaves it as it was.
     * PaymentState.Loading sets no click listener and no sum, so the previous listener and
     * subtitle stay in place.
     */
    private fun renderPaymentState(paymentState: PaymentState) {
        if (paymentState is PaymentState.Loading) {
            binding.mainButton.updateState(MainButtonStateView.State.LOADING)
            binding.mainButton.setTitle(getString(CoreStrings.string.ypay_payment_button_continue_payment))
        } else if (paymentState is PaymentState.PaymentInfo) {
            // The lock is updated before the button, so for example Processing both locks the
            // items and shows the in-progress title.
            updateLockedPaymentStep(paymentState.paymentStep)
            when (paymentState.paymentStep) {
                // The title is not set here, so the last one shown is kept while the step loads.
                PaymentStep.Loading -> {
                    binding.mainButton.updateState(MainButtonStateView.State.LOADING)
                    binding.mainButton.setOnClickListener(null)
                }
                PaymentStep.Normal -> {
                    binding.mainButton.updateState(MainButtonStateView.State.ENABLED)
                    binding.mainButton.setTitle(getString(CoreStrings.string.ypay_payment_button_continue_payment))
                    // The only branch that makes the button clickable.
                    binding.mainButton.setOnClickListener { bottomBarActionsHandler.onCheckoutClick() }
                }
                PaymentStep.Processing -> {
                    binding.mainButton.updateState(MainButtonStateView.State.LOADING)
                    binding.mainButton.setTitle(getString(CoreStrings.string.ypay_payment_in_progress))
                    binding.mainButton.setOnClickListener(null)
                }
                // The button is disabled and its title is kept.
                PaymentStep.Error -> {
                    binding.mainButton.updateState(MainButtonStateView.State.DISABLED)
                    binding.mainButton.setOnClickListener(null)
                }
                else -> Unit
            }
            // Runs for every PaymentInfo step, so the sum stays current even while loading.
            binding.mainButton.setOrderSum(paymentState.orderSum, paymentState.currencyCode)
        }
    }

    /**
     * Normal and Loading unlock the items, while Processing and Error lock them. Any other step
     * leaves the lock as it was.
     */
    private fun updateLockedPaymentStep(paymentStep: PaymentStep) {
        when (paymentStep) {
            PaymentStep.Normal, PaymentStep.Loading -> {
                lockItems(false)
            }
            PaymentStep.Processing, PaymentStep.Error -> {
                lockItems(true)
            }
            else -> Unit
        }
    }

    /**
     * The main button is not locked here, because its own state controls whether it can be used.
     */
    private fun lockItems(isLocked: Boolean) {
        binding.ypayLogo.setLocked(isLocked)
        binding.ypayAvatar.setLocked(isLocked)
        binding.ypayBackendFeedback.setLocked(isLocked)
    }

    /**
     * Maps each content state to a feedback view state, and the Success state carries the bank
     * logo.
     */
    private fun renderContentState(contentState: ContentState) {
        binding.run {
            when (contentState) {
                is ContentState.Loading ->
                    ypayBackendFeedback.update(
                        state = BackendFeedbackInfoView.State.Loading,
                        descriptor = feedbackLoadingStateDescriptor
                    )
                is ContentState.SuccessContent ->
                    ypayBackendFeedback.update(
                        state = BackendFeedbackInfoView.State.Success(contentState.bankLogo),
                        descriptor = feedbackSuccessDescriptor
                    )
            }
        }
    }

    private fun renderAvatar(userDetails: UserDetails?) {
        // The user's picture is not loaded here: the placeholder stands for it, as while loading.
        val drawable = ResourcesCompat.getDrawable(
            resources,
            CoreDesign.drawable.ypay_ic_avatar_placeholder,
            requireContext().theme
        )

        binding.ypayAvatar.setImageDrawable(drawable)
        // The avatar is clipped to the view's outline, so the drawable follows the view's shape.
        binding.ypayAvatar.setClipToOutline(true)
    }

    /**
     * Copying the state keeps the subtitle and the other fields, and only the title changes.
     */
    private fun MainButton.setTitle(title: String) {
        state = state.copy(title = title)
    }

    // The order's sum shows under the title, as a price in its currency.
    private fun MainButton.setOrderSum(orderSum: String, currencyCode: CurrencyCode) {
        // Currency.getInstance throws IllegalArgumentException if currencyCode.toString() is not a
        // supported ISO 4217 code.
        state = state.copy(subtitle = orderSum.toPrice(context, Currency.getInstance(currencyCode.toString())))
    }
}
