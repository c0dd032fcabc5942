/*
 * Shared base for splash screens built on the splash layout. Subclasses supply a view model typed
 * by DATA, and the fragment forwards back clicks, resume and pause to it. Once the view exists, it
 * styles the bottom bar with elevation, shadow colors and a custom outline.
 */
package com.yandex.pay.base.presentation.features.splash

import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentSplashBinding
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding

/**
 * Abstract splash screen.
 */
@Suppress("LeakingThis")
internal abstract class BaseSplashFragment<DATA> : BaseFragment<SplashUiState, SplashSideEffect>(
    R.layout.ypay_fragment_splash,
) {

    private companion object {
        private const val ELEVATION = 80f

        private const val SHADOW_RADIUS = 70f

        private const val SHADOW_HEIGHT = -30
    }

    private val binding by viewBinding(YpayFragmentSplashBinding::bind)

    protected abstract override val viewModel: BaseSplashViewModel<DATA>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBackButton()
        initBottomBar()
    }

    override fun onResume() {
        super.onResume()
        // Lets the view model react to visibility; it is paired with onFragmentPaused below.
        viewModel.onFragmentResumed()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onFragmentPaused()
    }

    private fun initBackButton() {
        binding.ypayPaymentBackButton.setOnClickListener {
            viewModel.onBackPressed()
        }
    }

    @Suppress("MagicNumber")
    private fun initBottomBar() {
        binding.ypayBottomBar.apply {
            elevation = ELEVATION

            // The shadow color setters exist only from API 28, so older devices keep their default
            // shadow colors.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineSpotShadowColor = resources.getColor(com.yandex.pay.core.design.R.color.ypay_border_icon, null)
                outlineAmbientShadowColor =
                    resources.getColor(com.yandex.pay.core.design.R.color.ypay_border_icon, null)
            }

            // The outline starts SHADOW_HEIGHT above the view's top, so the shadow spills upward.
            // For a 1080x200 view, the rect is (0, -30, 1080, 200) with corner radius 70.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, SHADOW_HEIGHT, view.width, view.height, SHADOW_RADIUS)
                }
            }
        }
    }
}
