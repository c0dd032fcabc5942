/*
 * Marker type; its class keys the checkout web view graph.
 */
package com.yandex.pay.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

internal interface CheckOutWebViewFeature : FeaturesGraph
