/*
 * Shows a page in a web view for as long as the fragment's view lives. The view model comes from a
 * factory found through the activity's component and gets the fragment's arguments as its saved
 * state. Once the view exists, a coroutine asks the view model for a loaded web view and adds it
 * to the container. The view's teardown destroys that web view.
 */
package com.yandex.pay.base.presentation.features.externallink

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentExternalLinkBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.feature.webview.api.WebViewFacade
import kotlinx.coroutines.launch

/** The external link screen: its view holds the web view that loads the link, and destroys it with itself. */
internal class ExternalLinkFragment : BaseFragment<ExternalLinkUiState, Nothing>(R.layout.ypay_fragment_external_link) {

    /**
     * This block runs on first access to viewModel. The when calls the factory's create that
     * matches its kind, so a factory that needs no saved state never sees the handle.
     */
    override val viewModel: ExternalLinkViewModel by viewModels {
        val component by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .externalLinkComponentFactory()
                .create()
        }
        val viewModelFactory: IViewModelFactory<ExternalLinkViewModel> = component.viewModelFactory
        // The fragment's own handle, which holds its arguments (the url); the back stack entry's holds none.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }
    private val binding by viewBinding(YpayFragmentExternalLinkBinding::bind)
    private var page: WebViewFacade? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = binding.containerWebView
        // Runs in the view's lifecycle scope, so a load still pending when the view is destroyed
        // is cancelled rather than added to the old container.
        viewLifecycleOwner.lifecycleScope.launch {
            page = viewModel.openLink(requireContext()).also { container.addView(it.getView()) }
        }
    }

    override fun onDestroyView() {
        // Clearing the field as well means a later view starts with no page and never touches the
        // destroyed web view again.
        page?.destroy()
        page = null
        super.onDestroyView()
    }
}
