/*
 * Ties a screen's view to its store host. On each new view it sets the status bar, renders states
 * and side effects while the view is started, and sends back presses to the view model.
 */
package com.yandex.pay.core.mvi

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.observe

/**
 * A screen that renders its view model's states and side effects while its view is started, and
 * hands the system back to the view model.
 */
abstract class BaseFragment<S, E>(layoutRes: Int) : Fragment(layoutRes) {

    protected abstract val viewModel: StoreHost<S, E>

    open fun render(state: S) = Unit

    open fun sideEffect(sideEffect: E) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dark status bar text in light mode, light text in dark mode.
        setupStatusBar(R.color.ypay_default_50, !resources.isDarkMode())
        // Tied to the view's lifecycle, so collection stops when the view is destroyed and a
        // recreated view observes afresh.
        viewModel.observe(viewLifecycleOwner, ::render, ::sideEffect)
        // Enabled from the start and removed with the view, so each back press while the view
        // exists goes to the view model rather than to the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.onBackPressed()
        })
    }

    protected open fun setupStatusBar(statusBarColor: Int, isDarkText: Boolean) {
        val window = requireActivity().window
        window.statusBarColor = ContextCompat.getColor(requireContext(), statusBarColor)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isDarkText
    }
}
