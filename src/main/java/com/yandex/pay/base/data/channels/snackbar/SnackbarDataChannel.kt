package com.yandex.pay.base.data.channels.snackbar

import com.yandex.pay.core.di.scopes.ActivityScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Where screens send the snackbars that the activity shows. */
interface SnackbarDataEmitter {
    fun emitSnackbarData(snackbar: SnackbarEvent)
}

/** What the activity follows to show the snackbars that screens send. */
interface SnackbarDataObserver {
    val snackbarDataFlow: Flow<SnackbarEvent>
}

/**
 * One activity's snackbars: each sent one is shown once, in order, also when it was sent before the
 * activity started to follow them.
 */
@ActivityScope
class SnackbarDataChannel @Inject constructor() : SnackbarDataEmitter, SnackbarDataObserver {
    private val channel = Channel<SnackbarEvent>(Channel.UNLIMITED)

    override fun emitSnackbarData(snackbar: SnackbarEvent) {
        channel.trySend(snackbar)
    }

    override val snackbarDataFlow: Flow<SnackbarEvent> = channel.receiveAsFlow()
}
