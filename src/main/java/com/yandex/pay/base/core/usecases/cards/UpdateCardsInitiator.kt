package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Asks for the user's payment methods to be loaded again. The latest request is replayed, so a
 * middleware bound after it still loads.
 */
@SessionScope
class UpdateCardsInitiator @Inject constructor(
    private val coroutineScopes: CoroutineScopes,
) {
    private val triggers = MutableSharedFlow<Unit>(replay = 1)

    val updateTriggersFlow: Flow<Unit> = triggers

    fun triggerUpdate() {
        coroutineScopes.default.launch { triggers.emit(Unit) }
    }
}
