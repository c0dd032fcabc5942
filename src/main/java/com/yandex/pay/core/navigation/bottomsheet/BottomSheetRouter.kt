package com.yandex.pay.core.navigation.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.BaseRouter
import com.yandex.pay.core.navigation.Command
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.Navigator
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.utils.coroutines.CoroutineScopes

/**
 * What a bottom sheet hands back to the screen below it when it closes.
 */
interface BottomSheetResult : Parcelable

/**
 * The fragment that hosts the bottom sheet.
 */
interface BottomSheetContainerHolder {
    val decorView: View?
}

sealed interface BottomSheetCommand : Command {

    data class Open(val graphId: Int, val args: Map<String, NavigationArg<*>>) : BottomSheetCommand

    data class NavLocal(val id: Int, val bundle: Bundle?, val navOptions: NavOptions?) : BottomSheetCommand

    object Back : BottomSheetCommand

    data class Close(val result: BottomSheetResult?) : BottomSheetCommand

    /** Starts the sheet's graph again from the feature's deep link [startRoute]. */
    data class RestartFlow(val startRoute: String) : BottomSheetCommand

    /** Opens the feature's graph, by its deep link [startRoute], on top of the sheet's screens. */
    data class NavToGraph(
        val startRoute: String,
        val args: Map<String, NavigationArg<*>>,
        val navOptions: NavOptions?,
    ) : BottomSheetCommand
}

/**
 * Carries out bottom-sheet commands in the bottom-sheet container.
 */
interface BottomSheetNavigator : Navigator<BottomSheetCommand>

interface BottomSheetRouter : Router {

    fun openBottomSheetWith(graphId: Int, args: Map<String, NavigationArg<*>> = emptyMap())

    fun closeBottomSheet()

    fun closeBottomSheetWithResult(result: BottomSheetResult)

    /** Starts the feature's graph in the sheet again, from its first screen. */
    fun restartFlow(cls: Class<out FeaturesGraph>)

    /** Goes on, inside the sheet, to a screen that another feature offers. */
    fun navToScreenRoute(route: ScreenRoute) = navToLocal(route.id, route.args, route.navOptions)
}

class BottomSheetRouterImpl(
    coroutineScopes: CoroutineScopes,
    private val destination: Map<Class<out FeaturesGraph>, FeaturesGraph>,
) : BaseRouter<BottomSheetCommand, BottomSheetNavigator>(coroutineScopes), BottomSheetRouter {

    override fun openBottomSheetWith(graphId: Int, args: Map<String, NavigationArg<*>>) =
        execute(BottomSheetCommand.Open(graphId, args))

    override fun navToLocal(destinationKey: Int, arguments: Bundle?, options: NavOptions?) =
        execute(BottomSheetCommand.NavLocal(destinationKey, arguments, options))

    override fun goBack() = execute(BottomSheetCommand.Back)

    override fun closeBottomSheet() = execute(BottomSheetCommand.Close(null))

    override fun closeBottomSheetWithResult(result: BottomSheetResult) = execute(BottomSheetCommand.Close(result))

    override fun restartFlow(cls: Class<out FeaturesGraph>) = execute(BottomSheetCommand.RestartFlow(startRoute(cls)))

    override fun navToFlow(featureClass: Class<out FeaturesGraph>, args: Map<String, NavigationArg<*>>, navOptions: NavOptions?) =
        execute(BottomSheetCommand.NavToGraph(startRoute(featureClass), args, navOptions))

    private fun startRoute(cls: Class<out FeaturesGraph>): String =
        requireNotNull(destination[cls]) { "No graph for ${cls.name}" }.startRoute
}
