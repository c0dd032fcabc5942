/*
 * Runs the payment screen of the payment graph and routes the base fragment's action hooks to two
 * view models. Both view models get their factories from a PaymentComponent kept on the
 * payment_graph back stack entry. The screen view model belongs to this fragment, while the graph
 * view model belongs to that entry, so payment starts go through the shared one. Each rendered
 * state goes first to the base render and then to the WebView logic: a LoadHiddenIframe state
 * stores a cookie, waits for the store callback, and then loads the URL in a WebView inflated
 * lazily from a stub. onDestroyView destroys that WebView if it exists and resets the initializer,
 * so the next view inflates its own.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.creditsplit.CreditPaymentMethodSettingResult
import com.yandex.pay.base.presentation.features.payment.BasePaymentFragment
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.base.presentation.views.extentions.showSnackbar
import com.yandex.pay.bolt.R
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.utils.ext.isDebugBuild
import com.yandex.pay.core.widgets.plus.card.PlusCardTopUpAmount
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.yandex.pay.core.design.R.drawable as CoreDrawables
import com.yandex.pay.core.strings.R.string as CoreStrings

internal class PaymentFragment : BasePaymentFragment<PaymentUiState>() {

    /**
     * The factory looks up or creates the graph-scoped PaymentComponent and wraps its factory in a
     * ViewModelSavedStateFactory built from this fragment's arguments and the current entry's
     * savedStateHandle. The when calls create() or create(savedStateHandle), depending on which
     * kind of factory the component supplies. With no ownerProducer given, the view model is owned
     * by this fragment.
     */
    override val viewModel: PaymentViewModel by viewModels(
        factoryProducer = {
            // The payment component lives as long as the payment graph back stack entry
            val component: PaymentComponent by findNavController()
                .getBackStackEntry(R.id.payment_graph)
                .scopedComponent {
                    (ComponentFinder.find(IActivityComponentHost::class.java, this).component as YPayActivityComponent)
                        .paymentComponentFactory()
                        .create()
                }
            val viewModelFactory: IViewModelFactory<PaymentViewModel> = component.paymentViewModelFactory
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
        },
    )

    // Shared by all screens of the payment graph
    private val graphViewModel: PaymentGraphViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.payment_graph) },
        factoryProducer = {
            val component: PaymentComponent by findNavController()
                .getBackStackEntry(R.id.payment_graph)
                .scopedComponent {
                    (ComponentFinder.find(IActivityComponentHost::class.java, this).component as YPayActivityComponent)
                        .paymentComponentFactory()
                        .create()
                }
            val viewModelFactory: IViewModelFactory<PaymentGraphViewModel> = component.paymentGraphViewModel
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
        },
    )

    /**
     * The initializer is kept apart so onDestroyView can ask whether the WebView exists without
     * inflating the stub, and start a new one for the next view. A ViewStub can be inflated only
     * once.
     */
    private var webViewInitializer = lazy { setupWebView() }
    /**
     * Reading this property inflates the stub on first access, so it must only be read while the
     * view binding exists.
     */
    private val webView: WebView
        get() = webViewInitializer.value

    /**
     * All four handler properties return the same screen view model, so content, avatar, bottom
     * bar and payment actions from the base fragment all reach PaymentViewModel.
     */
    override val contentActionsHandler: IPaymentContentActionsHandler
        get() = viewModel

    override val avatarActionsHandler: IAvatarActionsHandler
        get() = viewModel

    override val bottomBarActionsHandler: IBottomBarActionsHandler
        get() = viewModel

    override val paymentActionsHandler: IPaymentActionHandler
        get() = viewModel

    /**
     * Plain and split payment starts go to the graph-scoped view model rather than the screen one.
     */
    override fun onStartPaymentProcess() {
        graphViewModel.startPayment()
    }

    override fun onStartSplitPaymentProcess(splitPlan: SplitPlan) {
        graphViewModel.startSplitPayment(splitPlan)
    }

    override fun onContentLoadingComplete() {
        viewModel.onContentLoadingComplete()
    }

    override fun onOpenCartClick() = viewModel.onOpenCartClick()

    /**
     * Shows a confirmation that includes the card's last four digits.
     */
    override fun onNewCardBound(cardLast4Digits: String) {
        showSnackbar(
            title = resources.getString(
                CoreStrings.ypay_payment_added_card,
                cardLast4Digits,
            ),
            duration = 0,
            icon = CoreDrawables.ypay_ic_success_small_white,
        )

        // Replays the checkout click through the same handler the bottom bar button uses, so
        // payment goes on with the new card without a second tap.
        paymentActionsHandler.onCheckoutClick()
    }

    /**
     * requireActivity throws if the fragment is not attached. The root container is passed along
     * with the activity.
     */
    override fun startUserUpgrade() = viewModel.startUserUpgrade(requireActivity(), binding.ypayRootContainer)

    override fun topUpPlusCard(topUpAmount: PlusCardTopUpAmount) =
        viewModel.topUpPlusCard(requireActivity(), binding.ypayRootContainer, topUpAmount)

    override fun showUpgradeSuccess() {
        showSnackbar(
            title = resources.getString(CoreStrings.ypay_user_upgraded_title),
            subtitle = resources.getString(CoreStrings.ypay_user_upgraded_subtitle),
            duration = 0,
            icon = CoreDrawables.ypay_ic_success_small_white,
        )
    }

    override fun showUpgradeFail() = showErrorSnackbar()

    /**
     * An Error result shows the generic error snackbar. A Success result starts the credit split
     * payment on the screen view model.
     */
    override fun onCreditPaymentMethodSettingResult(result: CreditPaymentMethodSettingResult) {
        when (result) {
            is CreditPaymentMethodSettingResult.Error -> {
                showErrorSnackbar()
            }
            is CreditPaymentMethodSettingResult.Success -> {
                viewModel.startCreditSplitPayment()
            }
        }
    }

    /**
     * The base render runs first. Every render that carries LoadHiddenIframe launches a new
     * cookie-then-load coroutine, even if the URL is unchanged.
     */
    override fun render(state: PaymentUiState) {
        super.render(state)

        updateWebView(state.webViewState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The main button click is assigned before super.onViewCreated runs.
        binding.ypayBottomBar.onMainButtonClick = { paymentActionsHandler.onCheckoutClick() }

        super.onViewCreated(view, savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(): WebView {
        // Inflating replaces the stub in the layout, which is why this can happen only once per
        // view. JavaScript is on, file and content access are off, and LOAD_NO_CACHE makes every
        // load skip the cache.
        return (binding.ypayWebviewStub.inflate() as WebView).apply {
            with(settings) {
                javaScriptEnabled = true
                allowFileAccess = false
                allowContentAccess = false
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            // An empty WebViewClient keeps page navigations inside this WebView instead of handing
            // them to another app.
            webViewClient = object : WebViewClient() {}
            // This setting is static and applies to every WebView in the process. It is turned on
            // only in debug builds.
            WebView.setWebContentsDebuggingEnabled(isDebugBuild())
        }
    }

    private fun updateWebView(state: WebViewState) {
        // Hide returns without touching the WebView, so no stub is inflated and a page that is
        // already loaded stays as it is.
        when (state) {
            is WebViewState.Hide -> return
            is WebViewState.LoadHiddenIframe -> {
                // The coroutine is tied to the view lifecycle. If the view is destroyed while the
                // cookie is still being stored, the coroutine is cancelled and loadUrl is never
                // reached.
                viewLifecycleOwner.lifecycleScope.launch {
                    // The page is loaded only after the cookie has been stored
                    suspendCancellableCoroutine<Unit> { continuation ->
                        CookieManager.getInstance()
                            .setCookie(state.url, state.cookie) { continuation.resume(Unit) }
                    }

                    // The first access here inflates and configures the WebView.
                    webView.loadUrl(state.url)
                }
            }
        }
    }

    /**
     * Shared by the upgrade failure and the credit setting error paths.
     */
    private fun showErrorSnackbar() = showSnackbar(
        title = getString(CoreStrings.ypay_something_did_not_work),
        subtitle = getString(CoreStrings.ypay_try_again),
        duration = 0,
        icon = CoreDrawables.ypay_ic_unknown_error_24,
    )

    override fun onDestroyView() {
        // The isInitialized check avoids inflating the stub only to destroy it when no hidden page
        // was ever loaded.
        if (webViewInitializer.isInitialized()) {
            webView.destroy()
            // A fresh lazy makes a recreated view, with its new binding and stub, build its own
            // WebView instead of reusing the destroyed one.
            webViewInitializer = lazy { setupWebView() }
        }

        super.onDestroyView()
    }
}
