/*
 * A fullscreen router whose calls only build commands and queue them through BaseRouter for the
 * attached FullscreenNavigator. Each feature class is resolved to its graph's start route at the
 * moment of the call, using the map of graphs it is given.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.BaseRouter
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.utils.coroutines.CoroutineScopes

interface FullscreenRouter : Router {

    /** Opens the feature's graph as the only one on the back stack. */
    fun newRootChainFlow(
        cls: Class<out FeaturesGraph>,
        args: Map<String, String>? = null,
        options: NavOptions? = null,
    )

    /** Replaces the current graph by a fresh copy of the feature's graph. */
    fun restartFlow(cls: Class<out FeaturesGraph>, navOptions: NavOptions? = null)

    /**
     * The parameter name differs from Router's destinationKey, so named arguments use route
     * through this type and destinationKey through Router.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun navToLocal(route: Int, arguments: Bundle?, options: NavOptions?)

    /**
     * Pops back to the screen with this id, keeping that screen.
     */
    fun backToScreen(id: Int)

    /**
     * The result goes to the activity's caller under FullscreenNavigator.RESULT_KEY.
     */
    fun <T : Parcelable> finish(result: T)
}

class FullscreenRouterImpl(
    coroutineScopes: CoroutineScopes,
    private val destination: Map<Class<out FeaturesGraph>, FeaturesGraph>,
) : BaseRouter<FullscreenCommand, FullscreenNavigator>(coroutineScopes), FullscreenRouter {

    override fun navToFlow(
        featureClass: Class<out FeaturesGraph>,
        args: Map<String, NavigationArg<*>>,
        navOptions: NavOptions?,
    ) = execute(FullscreenCommand.NavToGraph(rootLink(featureClass), navOptions = navOptions, args = args))

    /**
     * Arguments here are plain strings, not NavigationArg; null arguments add no query parameters.
     */
    override fun newRootChainFlow(cls: Class<out FeaturesGraph>, args: Map<String, String>?, options: NavOptions?) =
        execute(FullscreenCommand.NewRootChain(rootLink(cls), args, options))

    override fun restartFlow(cls: Class<out FeaturesGraph>, navOptions: NavOptions?) =
        execute(FullscreenCommand.RestartFlow(rootLink(cls), navOptions))

    override fun navToLocal(route: Int, arguments: Bundle?, options: NavOptions?) =
        execute(FullscreenCommand.NavLocal(route, arguments, options))

    override fun backToScreen(id: Int) = execute(FullscreenCommand.BackToScreen(id))

    override fun goBack() = execute(FullscreenCommand.Back)

    override fun <T : Parcelable> finish(result: T) = execute(FullscreenCommand.Finish(result))

    /**
     * An unmapped feature class throws IllegalArgumentException in the caller, before anything is
     * queued.
     */
    private fun rootLink(cls: Class<out FeaturesGraph>): String =
        requireNotNull(destination[cls]) { "No graph for ${cls.name}" }.startRoute
}
