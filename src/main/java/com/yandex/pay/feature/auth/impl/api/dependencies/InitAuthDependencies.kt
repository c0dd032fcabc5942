/*
 * Lists the six values the host must expose before the sign-in component can be built.
 * AuthFeatureComponent takes this interface as a component dependency, so each property becomes a
 * binding inside that component, keyed by its type.
 */
package com.yandex.pay.feature.auth.impl.api.dependencies

import android.content.Context
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import com.yandex.pay.core.di.feature.ProjectFeatureDependencies
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica

/**
 * What the host hands the sign-in feature.
 */
interface InitAuthDependencies : ProjectFeatureDependencies {
    /**
     * Bound as Context inside the component. provideAuthSdk reads it from there to create the SDK.
     */
    val applicationContext: Context
    val router: FullscreenRouter
    val authFacade: IAuthFacade
    val storeConfig: StoreConfig
    val metrica: Metrica
    val featuresComponentsStore: FeaturesComponentsStore
}
