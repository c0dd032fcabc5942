/*
 * Supplies an NfcFeature and builds its component only when no live one exists. create returns the
 * feature of the component this factory already holds. Otherwise it gets dependencies from the
 * provider and checks the shared weak store under the NfcFeature class key. It builds and
 * registers a new component only when that lookup finds nothing alive.
 */
package com.yandex.pay.feature.nfc.impl.api

import com.yandex.pay.core.di.feature.FeatureComponent
import com.yandex.pay.core.di.feature.FeatureComponentFactory
import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import com.yandex.pay.feature.nfc.api.NfcFeature
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.feature.nfc.impl.internal.di.NfcFeatureComponent
import com.yandex.pay.feature.nfc.impl.internal.di.NfcFeatureComponentFactory
import java.lang.ref.WeakReference
import javax.inject.Provider

public class NfcFeatureFactory(
    private val dependenciesProvider: Provider<NfcFeatureDependencies>
) : FeatureFactory {

    /**
     * Strong reference that keeps the weakly stored component reachable while this factory lives;
     * it is null before the first create.
     */
    private var nfcFeatureComponent: NfcFeatureComponent? = null

    override fun create(): NfcFeature {
        nfcFeatureComponent?.feature?.let { return it }

        return createNfcFeature()
    }

    private fun createNfcFeature(): NfcFeature {
        val dependencies = dependenciesProvider.get()
        val featuresComponentsStore: FeaturesComponentsStore = dependencies.featuresComponentsStore
        val factory: FeatureComponentFactory<NfcFeature, NfcFeatureComponent, NfcFeatureDependencies> =
            NfcFeatureComponentFactory

        // Reuse a still-alive component from the shared weak store, otherwise create and register a new one
        val component = featuresComponentsStore.weakStore[NfcFeature::class.java]?.get() as? NfcFeatureComponent
            ?: factory.create(dependencies).also {
                // Registering lets other factories sharing this store reuse the same component
                // while something still references it.
                featuresComponentsStore.weakStore[NfcFeature::class.java] = WeakReference<FeatureComponent>(it)
            }
        nfcFeatureComponent = component

        return component.feature
    }
}
