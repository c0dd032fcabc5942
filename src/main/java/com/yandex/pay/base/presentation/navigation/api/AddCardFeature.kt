package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

/**
 * Marker type. Its Class object selects the add-card sheet.
 */
internal interface AddCardFeature : FeaturesGraph
