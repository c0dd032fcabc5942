package com.yandex.pay.base.presentation.features.usersettings

import androidx.annotation.StringRes

internal sealed interface UserSettingsState {
    object Loading : UserSettingsState
    data class Content(val items: List<UserSettingsItem>) : UserSettingsState
}

/** The screen has no one-off effects of its own yet. */
internal sealed interface UserSettingsEffect

internal sealed interface UserSettingsItem {
    val id: String

    /** A row: its title, and a subtitle and details line that are left out when hidden. */
    data class ListItem(
        override val id: String,
        val title: SettingsText,
        val subtitle: SettingsText = SettingsText.Hidden,
        val details: SettingsText = SettingsText.Hidden,
    ) : UserSettingsItem
}

/** How a line reads: plain, dimmed, or as an error. */
internal enum class TextType { PRIMARY, SECONDARY, NEGATIVE }

internal sealed interface SettingsText {
    data class ResText(@StringRes val textRes: Int, val type: TextType = TextType.PRIMARY) : SettingsText
    data class Text(val text: String, val type: TextType = TextType.PRIMARY) : SettingsText
    object Hidden : SettingsText
}
