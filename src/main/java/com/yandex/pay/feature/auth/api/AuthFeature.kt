package com.yandex.pay.feature.auth.api

import com.yandex.pay.core.di.feature.Feature
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import kotlinx.coroutines.flow.Flow

/**
 * Signs the user in: [startAuth] opens the sign-in screen, and [authEvents] tells what came of it.
 */
interface AuthFeature : Feature {

    val authEvents: Flow<AuthFeatureEvent>

    fun startAuth()
}
