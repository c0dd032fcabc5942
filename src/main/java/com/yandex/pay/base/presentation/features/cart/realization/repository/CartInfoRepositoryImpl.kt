/*
 * The concrete cart repository; SessionScope keeps one instance per session component, starting
 * with no cart.
 */
package com.yandex.pay.base.presentation.features.cart.realization.repository

import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class CartInfoRepositoryImpl @Inject constructor() : CartInfoRepository()
