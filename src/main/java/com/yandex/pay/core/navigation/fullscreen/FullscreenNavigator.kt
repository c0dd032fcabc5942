/*
 * Turns the fullscreen commands taken from the router's queue into calls on the NavController or
 * the activity. Root and restart commands clear the whole back stack first. A back with nothing
 * left to pop ends the activity, and so does finish, each with a result.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.Navigator

/**
 * The activity is read through a function each time it is needed, while the controller is held
 * directly.
 */
class FullscreenNavigatorSettings(
    val activityProvider: () -> Activity,
    val navController: NavController,
)

/**
 * Carries out fullscreen commands on the activity's NavController: graphs are opened by their
 * deep link, with the arguments as query parameters.
 */
open class FullscreenNavigator(private val settings: FullscreenNavigatorSettings) : Navigator<FullscreenCommand> {

    private val navController: NavController get() = settings.navController

    override fun applyCommand(command: FullscreenCommand) {
        // Graph arguments become strings through toString, so BooleanArg(true) becomes "true".
        // Back that pops nothing finishes the activity with RESULT_CANCELED and no data.
        // BackToScreen keeps the target entry. RestartFlow passes no arguments, and NewRootChain
        // with null args passes none either.
        when (command) {
            is FullscreenCommand.NavToGraph -> navigate(
                command.rootLink,
                command.args.mapValues { (_, arg) -> arg.value.toString() },
                command.navOptions,
            )
            is FullscreenCommand.NavLocal -> navController.navigate(command.id, command.bundle, command.navOptions)
            is FullscreenCommand.Back -> if (!navController.popBackStack()) finish(Activity.RESULT_CANCELED, null)
            is FullscreenCommand.BackToScreen -> navController.popBackStack(command.id, false)
            is FullscreenCommand.NewRootChain -> navigate(command.rootLink, command.args.orEmpty(), clearing(command.navOptions))
            is FullscreenCommand.RestartFlow -> navigate(command.rootLink, emptyMap(), clearing(command.navOptions))
            is FullscreenCommand.Finish<*> -> finish(RESULT_CODE, Intent().putExtra(RESULT_KEY, command.result))
        }
    }

    private fun navigate(link: String, args: Map<String, String>, navOptions: NavOptions?) {
        // Arguments are appended in the map's iteration order, so a=1 then b=2 give the root link
        // followed by ?a=1&b=2.
        val uri = Uri.parse(link).buildUpon().apply {
            args.forEach { (key, value) -> appendQueryParameter(key, value) }
        }.build()
        navController.navigate(NavDeepLinkRequest.Builder.fromUri(uri).build(), navOptions)
    }

    /** The given options, popping the whole back stack first. */
    private fun clearing(navOptions: NavOptions?): NavOptions = NavOptions.Builder()
        .setPopUpTo(navController.graph.id, true)
        .setEnterAnim(navOptions?.enterAnim ?: -1)
        .setExitAnim(navOptions?.exitAnim ?: -1)
        .setPopEnterAnim(navOptions?.popEnterAnim ?: -1)
        .setPopExitAnim(navOptions?.popExitAnim ?: -1)
        .build()

    private fun finish(code: Int, data: Intent?) {
        // The result is set before finish so that the caller receives it.
        val activity = settings.activityProvider()
        activity.setResult(code, data)
        activity.finish()
    }

    companion object {
        const val RESULT_CODE = 1
        const val RESULT_KEY = "result_key"
    }
}
