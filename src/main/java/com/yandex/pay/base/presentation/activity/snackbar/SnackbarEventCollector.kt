/*
 * Forwards each snackbar event from the flow to the holder: show events display a snackbar, and
 * discard events dismiss a stored one by its title resource.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import com.yandex.pay.base.data.channels.snackbar.SnackbarEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SnackbarEventCollector(
    private val holder: SnackbarHolder,
) : FlowCollector<SnackbarEvent> {

    override suspend fun emit(event: SnackbarEvent) {
        when (event) {
            is SnackbarEvent.Show -> holder.showSnackbar(event)
            is SnackbarEvent.Discard -> holder.discardSnackbar(event.titleRes)
        }
    }
}
