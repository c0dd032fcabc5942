package com.yandex.pay.core.navigation

import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Queues commands in the order they are given and hands them to the attached navigator on the main
 * scope; commands given while no navigator is attached wait for the next one.
 */
abstract class BaseRouter<C : Command, N : Navigator<C>>(
    private val coroutineScopes: CoroutineScopes,
) : NavigatorHolder<N> {

    private val commands = Channel<C>(Channel.UNLIMITED)
    private var job: Job? = null

    override fun setNavigator(navigator: N) {
        job?.cancel()
        job = coroutineScopes.main.launch {
            for (command in commands) navigator.applyCommand(command)
        }
    }

    override fun removeNavigator() {
        job?.cancel()
        job = null
    }

    protected fun execute(command: C) {
        commands.trySend(command)
    }
}
