/*
 * Defines the redirect_to_form analytics events, which record the strategy chosen to open the form
 * and the target app. Each subclass fixes its additionalParams in its constructor call, using the
 * key names shared through the companion object.
 */
package com.yandex.pay.metrica

import com.yandex.pay.core.analytics.api.Event

sealed class StrategySelectionEvent(
    override val name: String = EVENT_NAME,
    override val description: String = "",
    override val additionalParams: Map<String, String>
) : Event {

    /**
     * ChromeTab reports type web. Like Native, it also sends the app list joined into one string,
     * so appsList must not be empty here.
     */
    data class ChromeTab(
        val appName: String,
        val appsList: List<String>
    ) : StrategySelectionEvent(
        additionalParams = mapOf(
            STRATEGY_TYPE to "web",
            TARGET_APP_NAME to appName,
            APPS_LIST to appsList.toMetrica()
        )
    )

    data class Native(
        val appName: String,
        val appsList: List<String>
    ) : StrategySelectionEvent(
        additionalParams = mapOf(
            STRATEGY_TYPE to "native",
            TARGET_APP_NAME to appName,
            APPS_LIST to appsList.toMetrica()
        )
    )

    /**
     * Embedded and Error both send type native with only the app name, so their params alone do
     * not tell them apart.
     */
    data class Embedded(
        val appName: String
    ) : StrategySelectionEvent(
        additionalParams = mapOf(
            STRATEGY_TYPE to "native",
            TARGET_APP_NAME to appName
        )
    )

    data class Error(
        val appName: String
    ) : StrategySelectionEvent(
        additionalParams = mapOf(
            STRATEGY_TYPE to "native",
            TARGET_APP_NAME to appName
        )
    )

    companion object {
        private const val EVENT_NAME = "redirect_to_form"
        private const val STRATEGY_TYPE = "type"
        private const val TARGET_APP_NAME = "redirection_app_name"
        private const val APPS_LIST = "installed_apps_list"

        // Joins the list with ", "; throws on an empty list.
        private fun List<String>.toMetrica(): String =
            reduce { acc, s -> "$acc, $s" }
    }
}
