package com.yandex.pay.core.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph

/**
 * A navigation step that a router sends and a navigator carries out.
 */
interface Command

/**
 * Carries out the commands of one kind.
 */
interface Navigator<C : Command> {
    fun applyCommand(command: C)
}

/**
 * The router's side that the screen host attaches its navigator to while it is resumed.
 */
interface NavigatorHolder<N> {
    fun setNavigator(navigator: N)

    fun removeNavigator()
}

interface Router {
    fun navToLocal(destinationKey: Int, arguments: android.os.Bundle? = null, options: androidx.navigation.NavOptions? = null)

    /** Opens the feature's graph on top of the back stack. */
    fun navToFlow(
        featureClass: Class<out FeaturesGraph>,
        args: Map<String, com.yandex.pay.core.navigation.arguments.NavigationArg<*>> = emptyMap(),
        navOptions: androidx.navigation.NavOptions? = null,
    )

    fun goBack()
}

/**
 * A screen inside a feature's graph, reached by its destination or action id.
 */
interface Screen {
    val screenKey: Int
}

/**
 * A screen of a feature, with its arguments and how the back stack changes on the way there.
 */
data class ScreenRoute(
    val id: Int,
    val args: android.os.Bundle? = null,
    val navOptions: androidx.navigation.NavOptions? = null,
)

/**
 * A feature's graph, started by the deep link [startRoute].
 */
interface FeaturesGraph {
    val startRoute: String

    fun provideFeaturesGraph(navController: NavController): NavGraph
}
