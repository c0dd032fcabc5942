package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

/**
 * Marker type. Its Class object selects the add-card flow.
 */
internal interface AddCardFeature : FeaturesGraph
