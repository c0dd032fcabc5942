package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

/**
 * Marker type. Its Class object selects the external link screen, which opens the `url` argument.
 */
internal interface ExternalLinkFeature : FeaturesGraph
