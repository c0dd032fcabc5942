package com.yandex.pay.core.navigation

import dagger.MapKey
import kotlin.reflect.KClass

/** Keys a feature's graph in the map that the routers resolve a feature class with. */
@MapKey
annotation class FeaturesGraphKey(val value: KClass<out FeaturesGraph>)
