/*
 * Sealed set of commands for fullscreen navigation, so a handler can match every case
 * exhaustively. Commands that start from a root link share RootLinkHolder.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.Command
import com.yandex.pay.core.navigation.arguments.NavigationArg

sealed interface FullscreenCommand : Command {

    /**
     * Carries both the deprecated single arg and the typed args map; both default to empty.
     */
    data class NavToGraph(
        override val rootLink: String,
        @Deprecated("use args field")
        val arg: String? = null,
        val navOptions: NavOptions? = null,
        val args: Map<String, NavigationArg<*>> = emptyMap(),
    ) : FullscreenCommand, RootLinkHolder

    data class NavLocal(
        val id: Int,
        val bundle: Bundle? = null,
        val navOptions: NavOptions? = null,
    ) : FullscreenCommand

    object Back : FullscreenCommand

    data class BackToScreen(val id: Int) : FullscreenCommand

    data class NewRootChain(
        override val rootLink: String,
        val args: Map<String, String>? = null,
        val navOptions: NavOptions? = null,
    ) : FullscreenCommand, RootLinkHolder

    data class RestartFlow(
        override val rootLink: String,
        val navOptions: NavOptions? = null
    ) : FullscreenCommand, RootLinkHolder

    /**
     * Result is bound to Parcelable, so the result can be put into a Bundle or Intent.
     */
    data class Finish<Result : Parcelable>(
        val result: Result
    ) : FullscreenCommand

    /**
     * Lets callers read rootLink from NavToGraph, NewRootChain or RestartFlow without matching
     * each type.
     */
    interface RootLinkHolder {
        val rootLink: String
    }
}
