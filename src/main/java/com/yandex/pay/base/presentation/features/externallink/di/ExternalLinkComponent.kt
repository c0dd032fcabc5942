/*
 * Fragment-scoped subcomponent whose one entry point is the external link view model's assisted
 * factory; its own factory takes no arguments, so the saved state handle arrives later, on each
 * create call.
 */
package com.yandex.pay.base.presentation.features.externallink.di

import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * The external link screen's graph, inside the activity's graph.
 */
@FragmentScope
@Subcomponent
internal interface ExternalLinkComponent {

    val viewModelFactory: ExternalLinkViewModel.Factory

    @Subcomponent.Factory
    interface Factory {
        fun create(): ExternalLinkComponent
    }
}
