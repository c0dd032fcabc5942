/*
 * Shows the checkout page and bridges it to the view model. The view model comes from a component
 * found through the activity's component host, with saved state from the current back stack entry.
 * render loads a page only when the state's loading data changes. Each finished load opens a new
 * channel whose ports go to the view model; its PostNativeInitialized side effect posts the
 * messages back to the loaded page's origin. onDestroyView unsubscribes and forgets the page.
 */
package com.yandex.pay.presentation.features.checkoutwebview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebMessagePortCompat
import androidx.webkit.WebViewCompat
import com.yandex.pay.bolt.R
import com.yandex.pay.bolt.databinding.YpayFragmentCheckoutWebViewBinding
import com.yandex.pay.checkout.models.CheckoutLoadingData
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewComponent

/**
 * The checkout page in a web view: it loads the state's page with its headers and, once the page has loaded, opens
 * a message channel with it: the page's events go to the view model, the other port goes to the page.
 */
internal class CheckoutWebViewFragment : BaseFragment<CheckoutWebViewUiState, CheckoutWebViewSideEffect>(
    R.layout.ypay_fragment_checkout_web_view
) {

    private val binding: YpayFragmentCheckoutWebViewBinding by viewBinding(YpayFragmentCheckoutWebViewBinding::bind)

    /**
     * The data last passed to loadUrl; render compares against it to skip reloads, and
     * checkoutOrigin derives the message target from its url.
     */
    private var loadedData: CheckoutLoadingData? = null

    override val viewModel: CheckoutWebViewViewModel by viewModels {
        val component: CheckoutWebViewComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this@CheckoutWebViewFragment).component as YPayActivityComponent)
                .checkoutWebViewComponentFactory()
                .create()
        }
        val viewModelFactory: IViewModelFactory<CheckoutWebViewViewModel> = component.checkoutWebViewViewModelFactory
        // Either factory kind that the component supplies is honoured; one without arguments
        // ignores the saved state handle.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.checkoutWebView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The client is set here, so each page that finishes loading opens a fresh channel.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) = openChannel(view)
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /** Each loaded page gets its own channel: the SDK keeps the first port and hands the second to the page. */
    private fun openChannel(webView: WebView) {
        val (input, output) = WebViewCompat.createWebMessageChannel(webView)
        input.setWebMessageCallback(object : WebMessagePortCompat.WebMessageCallbackCompat() {
            override fun onMessage(port: WebMessagePortCompat, message: WebMessageCompat?) {
                // Message data may be null; it is passed on as it is.
                viewModel.handleEvent(message?.data)
            }
        })
        // Both ports go to the view model, and the fragment keeps neither.
        viewModel.initEventChannel(input, output)
    }

    override fun render(state: CheckoutWebViewUiState) {
        val data = state.loadingData ?: return
        // Same data loads nothing; a new url or new headers reload the page.
        if (data != loadedData) {
            loadedData = data
            binding.checkoutWebView.loadUrl(data.url, data.headers)
        }
    }

    override fun sideEffect(sideEffect: CheckoutWebViewSideEffect) {
        when (sideEffect) {
            is CheckoutWebViewSideEffect.PostNativeInitialized -> {
                val webView = binding.checkoutWebView
                // Without a loaded page there is no origin, so both messages are dropped.
                val origin = checkoutOrigin() ?: return
                WebViewCompat.postWebMessage(
                    webView,
                    WebMessageCompat(sideEffect.openEventChannelMessage, arrayOf(sideEffect.errorChannelPort)),
                    origin
                )
                // Posted after the channel message, so the page gets the port before the key
                // message.
                WebViewCompat.postWebMessage(webView, WebMessageCompat(sideEffect.keySecretChannelMessage), origin)
            }
        }
    }

    private fun checkoutOrigin(): Uri? {
        // Keeps only the scheme and authority, e.g. a url with a path and query reduces to scheme,
        // host and port, the form postWebMessage takes as its target origin.
        val url = Uri.parse(loadedData?.url ?: return null)
        return Uri.Builder().scheme(url.scheme).encodedAuthority(url.encodedAuthority).build()
    }

    override fun onDestroyView() {
        // Clearing loadedData makes the next view's render load the page again instead of skipping
        // it as unchanged.
        viewModel.unsubscribeMessages()
        loadedData = null
        super.onDestroyView()
    }
}
