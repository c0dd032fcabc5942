/*
 * Marker graph type shared by the one-button payment and split-card destinations.
 */
package com.yandex.pay.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

internal interface OneButtonPaymentFeature : FeaturesGraph
