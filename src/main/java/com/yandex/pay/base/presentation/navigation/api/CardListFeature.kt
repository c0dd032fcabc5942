/*
 * Member-less FeaturesGraph subtype; its identity as a type is all it carries.
 */
package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

internal interface CardListFeature : FeaturesGraph
