/*
 * Displays snackbars in a host view group as events arrive from the snackbar data channel.
 * consumeSnackbars starts collecting in the given scope, and SnackbarEventCollector passes each
 * event back to showSnackbar or discardSnackbar. Indefinite snackbars are kept in a map keyed by
 * title resource so that a later discard can dismiss them.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataObserver
import com.yandex.pay.base.data.channels.snackbar.SnackbarEvent
import com.yandex.pay.base.presentation.views.extentions.createSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class SnackbarHolder(
    private val hostViewGroup: ViewGroup,
    private val lifecycleScope: CoroutineScope,
    private val snackbarDataChannel: SnackbarDataObserver,
) {

    private val endlessSnackbars = mutableMapOf<Int, Snackbar>()

    /**
     * Each call launches a separate collecting coroutine in the lifecycle scope.
     */
    public fun consumeSnackbars() {
        lifecycleScope.launch {
            snackbarDataChannel.snackbarDataFlow.collect(SnackbarEventCollector(this@SnackbarHolder))
        }
    }

    internal fun discardSnackbar(titleRes: Int) {
        // Does nothing if no indefinite snackbar is stored under this title.
        endlessSnackbars.remove(titleRes)?.dismiss()
    }

    internal fun showSnackbar(data: SnackbarEvent.Show) {
        val snackbar = hostViewGroup.createSnackbar(data)

        // in this case the snackbar can be discarded by id, so saving reference
        if (data.duration == Snackbar.LENGTH_INDEFINITE) {
            endlessSnackbars[data.titleRes] = snackbar
        }

        snackbar.show()
    }
}
