package com.yandex.pay.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

/**
 * Marker type. Its Class object selects the splash flow, which loads the payment anew.
 */
internal interface SplashFeature : FeaturesGraph
