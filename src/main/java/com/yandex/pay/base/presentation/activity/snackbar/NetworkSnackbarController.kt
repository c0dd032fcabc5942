/*
 * Shows an indefinite no-network snackbar while the view model reports no connections and
 * dismisses it once connections return. As a lifecycle observer, onCreate subscribes rendering to
 * the owner's lifecycle, while resume and pause are passed on to the view model.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.presentation.views.extentions.createSnackbar
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.mvi.components.observe
import com.yandex.pay.core.design.R as CoreDesignR
import com.yandex.pay.core.strings.R as CoreStringsR

internal class NetworkSnackbarController(
    private val activity: Activity,
    private val binding: YpayActivityBinding,
    private val networkSnackbarViewModel: NetworkSnackbarViewModel,
) : DefaultLifecycleObserver {

    /**
     * Created on the first render call, with indefinite length so it stays visible until render
     * dismisses it.
     */
    private val errorSnackbar: Snackbar by lazyUnsafe {
        activity.createSnackbar(
            binding.root,
            activity.getString(CoreStringsR.string.ypay_payment_error_network),
            Snackbar.LENGTH_INDEFINITE,
            CoreDesignR.drawable.ypay_ic_no_signal,
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Side effects go to a no-op handler; only state updates drive the snackbar.
        networkSnackbarViewModel.observe(
            owner,
            uiObserver = ::render,
            sideEffectObserver = NetworkSnackbarNoopHandler,
        )
    }

    private fun render(networkSnackbarState: NetworkSnackbarState) {
        if (networkSnackbarState.hasConnections) {
            errorSnackbar.dismiss()
        } else {
            errorSnackbar.show()
        }
    }

    /**
     * Resume and pause are forwarded one-to-one; the view model decides what they start or stop.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        networkSnackbarViewModel.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        networkSnackbarViewModel.onPause()
    }
}
