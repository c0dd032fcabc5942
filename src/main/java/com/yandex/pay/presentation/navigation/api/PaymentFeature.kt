/*
 * Marker graph type for the standard payment destination, kept apart from the one-button flow.
 */
package com.yandex.pay.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

internal interface PaymentFeature : FeaturesGraph
