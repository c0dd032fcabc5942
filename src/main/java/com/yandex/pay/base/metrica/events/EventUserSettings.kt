package com.yandex.pay.base.metrica.events

/**
 * The user settings screen was shown or closed.
 */
open class EventUserSettings(name: String, description: String) : PayEvent(name = name, description = description) {

    object ShowScreen : EventUserSettings("user_settings_show", "User settings screen shown")

    object CloseScreen : EventUserSettings("user_settings_close", "User settings screen closed")
}
