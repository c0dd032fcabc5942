package com.yandex.pay.base.presentation.features.externallink

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** The external link screen: the page that it opens. */
internal data class ExternalLinkUiState(val url: String)

/**
 * The external link screen opens the `url` argument (ExternalLinkFeature's) in a web view; back
 * goes back. The web view belongs to the screen's view (its container, which destroys it), not to
 * this view model.
 */
internal class ExternalLinkViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    @Assisted savedStateHandle: SavedStateHandle,
) : BaseViewModel<ExternalLinkUiState, Nothing>(
    ExternalLinkUiState(savedStateHandle.get<String>(URL_KEY).orEmpty()),
    storeConfig,
    router,
) {

    /** A web view made for [context] that loads the page. */
    suspend fun openLink(context: Context): WebViewFacade =
        webViewFacadeProvider.provideWebViewFacade().apply {
            init(context, emptyList())
            loadUrl(store.state.value.url, emptyMap(), emptyList())
        }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<ExternalLinkViewModel>

    companion object {
        /** The key that the screen's callers pass the url under. */
        private const val URL_KEY = "url"
    }
}
