/*
 * Registers the NFC feature with the host graph using the same pattern as the sign-in module. A
 * FeatureFactory keyed by NfcFeature goes into the map multibinding, and a navigation provider
 * that inflates the scanner graph goes into the set.
 */
package com.yandex.pay.feature.nfc.impl.api

import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.core.di.feature.FeatureKey
import com.yandex.pay.core.di.feature.FeatureNavigationProvider
import com.yandex.pay.feature.nfc.api.NfcFeature
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.feature.nfc.impl.R
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import javax.inject.Provider

/**
 * Offers the host the NFC feature's factory and the scanner's navigation graph.
 */
@Module
class NfcFeatureModule {

    /**
     * Hands over the dependency Provider unresolved, so NfcFeatureDependencies are not read when
     * the factory is built.
     */
    @Provides
    @IntoMap
    @FeatureKey(NfcFeature::class)
    fun provideNfcFeatureFactoryIntoMap(dependencies: Provider<NfcFeatureDependencies>): FeatureFactory =
        NfcFeatureFactory(dependencies)

    /**
     * Inflates ypay_nfc_scanner_graph from the given controller's inflater each time the host
     * invokes it.
     */
    @Provides
    @IntoSet
    fun provideNavProviderIntoSet(): FeatureNavigationProvider = FeatureNavigationProvider { navController ->
        navController.navInflater.inflate(R.navigation.ypay_nfc_scanner_graph)
    }
}
