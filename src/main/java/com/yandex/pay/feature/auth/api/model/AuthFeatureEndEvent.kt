package com.yandex.pay.feature.auth.api.model

/**
 * An event that ends the sign-in flow.
 */
interface AuthFeatureEndEvent
