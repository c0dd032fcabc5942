/*
 * UserSettingsFragment builds this graph through the activity component's
 * userSettingsComponentFactory().create() and reads only userSettingsViewModel from it; the
 * factory takes no arguments.
 */
package com.yandex.pay.base.presentation.features.usersettings.di

import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * The user settings screen's graph, inside the activity's graph.
 */
@FragmentScope
@Subcomponent
internal interface UserSettingsComponent {

    val userSettingsViewModel: UserSettingsViewModel.Factory

    @Subcomponent.Factory
    interface Factory {
        fun create(): UserSettingsComponent
    }
}
