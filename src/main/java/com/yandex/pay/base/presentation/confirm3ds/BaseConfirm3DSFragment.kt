/*
 * Renders each 3DS state: it shows or hides the texts, shows a progress view until there is a page
 * to open, and then loads that page in a web view. render launches open only for a URL that has
 * not been requested yet. open gets a web view facade from the view model once and reuses it, and
 * onDestroyView drops both the facade and the remembered URL.
 */
package com.yandex.pay.base.presentation.confirm3ds

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.yandex.pay.base.R
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.observe
import com.yandex.pay.feature.webview.api.WebViewFacade
import kotlinx.coroutines.launch

/**
 * A 3DS confirmation screen: its texts, and the bank's page in a web view once the view model opens
 * it. A page is opened once; a new URL replaces it.
 */
internal abstract class BaseConfirm3DSFragment : Fragment(R.layout.ypay_fragment_confirm_3ds) {

    abstract val storeHost: StoreHost<State, Confirm3DsSideEffect>

    abstract val confrim3DSViewModel: Confrim3DSViewModelFacade

    /** A page in a bottom sheet scrolls inside the sheet. */
    open val isBottomSheetFragment: Boolean = false

    /**
     * Created by the first open and kept until the view is destroyed.
     */
    private var webViewFacade: WebViewFacade? = null
    /**
     * The last URL that render asked for, set before its page loads.
     */
    private var openedUrl: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storeHost.observe(viewLifecycleOwner, ::render)
    }

    private fun render(state: State) {
        val view = view ?: return
        ViewCompat.requireViewById<TextView>(view, R.id.ypay_confirm_3ds_header).setTextOrHide(state.description.header)
        ViewCompat.requireViewById<TextView>(view, R.id.ypay_confirm_3ds_title).setTextOrHide(state.description.title)
        ViewCompat.requireViewById<TextView>(view, R.id.ypay_confirm_3ds_description).setTextOrHide(state.description.description)
        val page = state.uiState as? Confirm3DsUiState.Open3DS
        ViewCompat.requireViewById<View>(view, R.id.ypay_confirm_3ds_progress).visibility = if (page == null) View.VISIBLE else View.GONE
        // Recording the URL before launching keeps repeated states with the same page from loading
        // it twice.
        if (page != null && page.challengeUrl != openedUrl) {
            openedUrl = page.challengeUrl
            viewLifecycleOwner.lifecycleScope.launch { open(ViewCompat.requireViewById(view, R.id.ypay_confirm_3ds_web_view_container), page) }
        }
    }

    private suspend fun open(container: ViewGroup, page: Confirm3DsUiState.Open3DS) {
        // Another open may have stored a facade while this one waited for provideWebViewFacade, so
        // the field is checked again and a newly provided facade is then dropped unused. For
        // example, with URL A then B, both calls wait, A stores the facade and B reuses it. Only
        // the first page's message interfaces reach init.
        val facade = webViewFacade ?: confrim3DSViewModel.provideWebViewFacade().let { provided ->
            webViewFacade ?: provided.also {
                it.init(requireContext(), page.postMessageJavascriptInterfaces, isBottomSheetFragment)
                container.addView(it.getView())
                webViewFacade = it
            }
        }
        // A newer URL arrived while this call was waiting, so only that page loads; in the example
        // above, A stops here.
        if (page.challengeUrl != openedUrl) return
        facade.loadUrl(page.challengeUrl, page.headers, page.cookies)
    }

    private fun TextView.setTextOrHide(textRes: Int?) {
        visibility = if (textRes == null) View.GONE else View.VISIBLE
        if (textRes != null) setText(textRes)
    }

    override fun onDestroyView() {
        webViewFacade?.destroy()
        webViewFacade = null
        // Reset so that a recreated view opens the page again.
        openedUrl = null
        super.onDestroyView()
    }
}
