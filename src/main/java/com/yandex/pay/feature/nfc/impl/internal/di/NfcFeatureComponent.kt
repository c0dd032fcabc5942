/*
 * Wires the NFC feature's Dagger graph: a singleton component built from the
 * NfcFeatureDependencies supplied from outside, plus an internal module that binds NfcFeatureImpl
 * as NfcFeature. NfcFeatureComponentFactory creates the component, which exposes the feature and
 * the scanner view model factory.
 */
package com.yandex.pay.feature.nfc.impl.internal.di

import com.yandex.pay.core.di.feature.FeatureComponent
import com.yandex.pay.core.di.feature.FeatureComponentFactory
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.feature.nfc.api.NfcFeature
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.feature.nfc.impl.internal.NfcFeatureImpl
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcScannerViewModel
import dagger.Binds
import dagger.Component
import dagger.Module
import javax.inject.Singleton

@Singleton
@Component(dependencies = [NfcFeatureDependencies::class], modules = [NfcFeatureInternalModule::class])
internal interface NfcFeatureComponent : FeatureComponent {

    val feature: NfcFeature

    val viewModelFactory: IViewModelFactory<NfcScannerViewModel>

    @Component.Factory
    interface Factory {
        fun create(nfcFeatureDependencies: NfcFeatureDependencies): NfcFeatureComponent
    }
}

@Module
internal interface NfcFeatureInternalModule {
    /**
     * Singleton on this binding makes the component hand out one NfcFeature instance for its whole
     * lifetime.
     */
    @Singleton
    @Binds
    fun bindNfcFeature(impl: NfcFeatureImpl): NfcFeature
}

internal object NfcFeatureComponentFactory :
    FeatureComponentFactory<NfcFeature, NfcFeatureComponent, NfcFeatureDependencies> {
    override fun create(dependencies: NfcFeatureDependencies): NfcFeatureComponent =
        DaggerNfcFeatureComponent.factory().create(dependencies)
}
