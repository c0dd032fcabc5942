package com.yandex.pay.core.navigation.arguments

/**
 * A typed argument handed to the graph a router opens.
 */
sealed interface NavigationArg<T> {
    val value: T

    data class StringArg(override val value: String) : NavigationArg<String>

    data class BooleanArg(override val value: Boolean) : NavigationArg<Boolean>
}

fun String.toNavArg(): NavigationArg<String> = NavigationArg.StringArg(this)

fun Boolean.toNavArg(): NavigationArg<Boolean> = NavigationArg.BooleanArg(this)
