/*
 * Lists what the host must expose before the NFC component can be built: the application context,
 * coroutine dispatchers, metrica, both routers and the features components store. Each property
 * becomes a binding, keyed by its type, in any component that takes this interface as a
 * dependency.
 */
package com.yandex.pay.feature.nfc.api

import android.content.Context
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import com.yandex.pay.core.di.feature.ProjectFeatureDependencies
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

/**
 * What the host hands the NFC feature.
 */
interface NfcFeatureDependencies : ProjectFeatureDependencies {
    val applicationContext: Context
    val coroutineDispatchers: CoroutineDispatchers
    val metrica: Metrica
    val fullscreenRouter: FullscreenRouter
    val bottomSheetRouter: BottomSheetRouter
    val featuresComponentsStore: FeaturesComponentsStore
}
