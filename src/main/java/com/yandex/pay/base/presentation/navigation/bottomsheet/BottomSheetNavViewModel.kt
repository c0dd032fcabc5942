package com.yandex.pay.base.presentation.navigation.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import com.yandex.pay.core.di.feature.FeatureNavigationProvider
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The bottom sheet's own navigation: its graph holds every feature's graph, as the activity's
 * does, and the sheet's navigator carries out the bottom-sheet router's commands while the sheet
 * is resumed.
 */
internal class BottomSheetNavViewModel @AssistedInject constructor(
    private val router: BottomSheetRouter,
    storeConfig: StoreConfig,
    private val navigatorHolder: NavigatorHolder<BottomSheetNavigator>,
    private val destinations: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
    private val featuresNavigation: Set<@JvmSuppressWildcards FeatureNavigationProvider>,
) : ViewModel(), StoreHost<Unit, Nothing> {

    override val store: Store<Unit, Nothing> = store(Unit, storeConfig)

    override fun onBackPressed() {
        router.goBack()
    }

    /** The sheet's graph, started at the sheet's graph [startGraphId] (one of the features' graphs). */
    fun createGraph(navController: NavController, startGraphId: Int): NavGraph {
        val navGraph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        for (feature in destinations.values) {
            navGraph.addDestination(feature.provideFeaturesGraph(navController))
        }
        for (navProvider in featuresNavigation) {
            navGraph.addDestination(navProvider.provideFeatureNavGraph(navController))
        }
        navGraph.setStartDestination(startGraphId)
        return navGraph
    }

    /** The holder keeps the sheet's navigator only between onResume and onPause. */
    fun onResume(navigator: BottomSheetNavigator) {
        navigatorHolder.setNavigator(navigator)
    }

    fun onPause() {
        navigatorHolder.removeNavigator()
    }

    @AssistedFactory
    fun interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<BottomSheetNavViewModel>
}
