package com.yandex.pay.di.activity.features

import com.yandex.pay.core.di.feature.Feature
import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.feature.auth.impl.api.dependencies.InitAuthDependencies
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import dagger.Module
import dagger.Provides

/** What the activity's graph hands the features it hosts (sign-in, NFC scanner). */
internal interface FeaturesDependenciesProvider : InitAuthDependencies, NfcFeatureDependencies

/** The activity's features: their factories by feature type, and the store of their components. */
@Module
internal interface FeaturesModule {
    companion object {
        @ActivityScope
        @Provides
        fun provideFeaturesComponentsStore(): FeaturesComponentsStore = FeaturesComponentsStore()

        @ActivityScope
        @Provides
        fun provideFeaturesFactoriesHolder(
            factories: Map<Class<out Feature>, @JvmSuppressWildcards FeatureFactory>,
        ): FeaturesFactoriesHolder = FeaturesFactoriesHolder(factories)
    }
}
