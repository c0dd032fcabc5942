package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

/**
 * Marker type. Its Class object selects the first-card return variant (card_binding_return), which
 * takes the order's summary row under the argument `summary`.
 */
internal interface CardBindingReturnFeature : FeaturesGraph
