package com.yandex.pay.core.di.feature

import dagger.MapKey
import kotlin.reflect.KClass

/** Keys a feature's factory in the map that [FeaturesFactoriesHolder] holds. */
@MapKey
annotation class FeatureKey(val value: KClass<out Feature>)
