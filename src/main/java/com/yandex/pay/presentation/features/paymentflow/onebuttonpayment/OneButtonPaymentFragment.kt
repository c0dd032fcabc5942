/*
 * Hosts the one-button payment screen and adds a hidden WebView to the base fragment's layout. The
 * screen uses two view models. The one-button view model lives in this fragment's store and
 * handles bottom-bar actions. The graph view model lives in the back-stack entry for
 * ypay_pay_one_button_payment and starts the payment. Each render passes the state to the base
 * class first, then applies its web view state to the hidden WebView.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.BaseOneButtonPaymentFragment
import com.yandex.pay.bolt.R
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.utils.ext.isDebugBuild
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import kotlinx.coroutines.launch

internal class OneButtonPaymentFragment : BaseOneButtonPaymentFragment<BoltOneButtonState>() {
    /**
     * A new id is generated for each fragment instance and is given to the WebView created in
     * onViewCreated.
     */
    val webViewId: Int = View.generateViewId()

    // Stored in this fragment's own view model store
    override val viewModel: OneButtonPaymentViewModel by run {
        val ownerDelegate: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        // The factory is built only on first access to viewModel. Building it resolves the
        // back-stack entry ypay_pay_one_button_payment, which must already be on the nav
        // controller's back stack. The component scoped to that entry then supplies the factory,
        // whichever of the two factory variants it is.
        createViewModelLazy(
            OneButtonPaymentViewModel::class,
            storeProducer = { ownerDelegate.value.viewModelStore },
            factoryProducer = {
                val component: OneButtonPaymentComponent by scopedComponent(
                    findNavController().getBackStackEntry(R.id.ypay_pay_one_button_payment)
                ) {
                    (ComponentFinder.find(
                        IActivityComponentHost::class.java,
                        this@OneButtonPaymentFragment
                    ).component as YPayActivityComponent)
                        .oneButtonPaymentComponentFactory()
                        .create()
                }
                val viewModelFactory = component.oneButtonPaymentViewModelFactory
                ViewModelSavedStateFactory(
                    this@OneButtonPaymentFragment,
                    arguments,
                    findNavController().currentBackStackEntry?.savedStateHandle,
                ) { savedStateHandle ->
                    when (val factory: IViewModelFactory<*> = viewModelFactory) {
                        is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                        is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(savedStateHandle)
                    }
                }
            },
        )
    }

    // Stored in the navigation graph's back stack entry and shared across the graph
    private val viewModelGraph: OneButtonPaymentGraphViewModel by run {
        // The back-stack entry is looked up only on first access, after the fragment is attached
        // to a nav controller. Fragments that resolve this same entry share one graph view model
        // instance.
        val ownerDelegate: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) {
            findNavController().getBackStackEntry(R.id.ypay_pay_one_button_payment)
        }
        createViewModelLazy(
            OneButtonPaymentGraphViewModel::class,
            storeProducer = { ownerDelegate.value.viewModelStore },
            factoryProducer = {
                val component: OneButtonPaymentComponent by scopedComponent(
                    findNavController().getBackStackEntry(R.id.ypay_pay_one_button_payment)
                ) {
                    (ComponentFinder.find(
                        IActivityComponentHost::class.java,
                        this@OneButtonPaymentFragment
                    ).component as YPayActivityComponent)
                        .oneButtonPaymentComponentFactory()
                        .create()
                }
                val viewModelFactory = component.oneButtonPaymentGraphViewModelFactory
                ViewModelSavedStateFactory(
                    this@OneButtonPaymentFragment,
                    arguments,
                    findNavController().currentBackStackEntry?.savedStateHandle,
                ) { savedStateHandle ->
                    when (val factory: IViewModelFactory<*> = viewModelFactory) {
                        is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> factory.create()
                        is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> factory.create(savedStateHandle)
                    }
                }
            },
        )
    }

    /**
     * Bottom-bar actions go to the fragment-scoped view model, not the graph view model.
     */
    override val bottomBarActionsHandler: IPaymentActionHandler
        get() = viewModel

    /**
     * The lambda is created with the fragment but reads viewModelGraph only when it runs, so the
     * graph view model is created at the first payment start.
     */
    override val onStartPaymentProcess: () -> Unit = {
        viewModelGraph.startPayment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new WebView is created every time the view is created, so a recreated view gets a
        // fresh one.
        val webView = WebView(requireContext()).also {
            it.id = webViewId
        }
        // Zero-by-zero layout params keep the WebView in the hierarchy without taking any visible
        // space.
        binding.root.addView(
            webView,
            ViewGroup.LayoutParams(
                0,
                0,
            )
        )
        setupWebView(webView)
    }

    private fun setupWebView(webView: WebView) {
        // JavaScript is enabled, file and content access are disabled, and caching is off, so
        // every load goes to the network.
        webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // With a plain client set, navigations stay inside this WebView instead of being handed to
        // another app.
        webView.webViewClient = object : WebViewClient() {}

        // This setting is process-wide, so it applies to every WebView in the app, not only this
        // one.
        WebView.setWebContentsDebuggingEnabled(isDebugBuild())
    }

    override fun render(state: BoltOneButtonState) {
        // The base class renders its part of the state before the web view state is applied.
        super.render(state)

        updateWebView(state.webViewState)
    }

    private fun updateWebView(state: WebViewState) {
        // Hide does nothing, so a page already loaded into the WebView is left as it is.
        when (state) {
            is WebViewState.Hide -> Unit

            is WebViewState.LoadHiddenIframe -> {
                // A new coroutine is launched on every render that carries LoadHiddenIframe,
                // including repeated renders of the same state.
                viewLifecycleOwner.lifecycleScope.launch {
                    // The cookie is stored before the page loads; the coroutine is cancelled with
                    // the view lifecycle.
                    updateWebViewState(state)
                }
            }
        }
    }
}
