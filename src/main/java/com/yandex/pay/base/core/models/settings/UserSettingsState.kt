package com.yandex.pay.base.core.models.settings

/**
 * Empty before the settings are loaded (and after sign-out), Initial as loaded, Updated once the
 * user has changed them here and they are to be saved.
 */
sealed interface UserSettingsState {
    object Empty : UserSettingsState
    object Error : UserSettingsState
    data class Initial(val value: UserSettings) : UserSettingsState
    data class Updated(val value: UserSettings) : UserSettingsState

    /** True once the settings were asked for, whatever the answer. */
    fun nonEmptyState(): Boolean = this !is Empty
}
