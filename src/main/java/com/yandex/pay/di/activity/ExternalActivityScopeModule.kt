package com.yandex.pay.di.activity

import com.yandex.pay.di.features.auth.AuthFeatureHostModule
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureModule
import dagger.Binds
import dagger.Module

/** The features that the embedded activity hosts (sign-in, NFC scanner); the activity graph is their dependencies. */
@Module(includes = [AuthFeatureHostModule::class, NfcFeatureModule::class])
internal interface ExternalActivityScopeModule {
    @Binds
    fun bindNfcFeatureDependencies(component: ExternalYPayActivityComponent): NfcFeatureDependencies
}
