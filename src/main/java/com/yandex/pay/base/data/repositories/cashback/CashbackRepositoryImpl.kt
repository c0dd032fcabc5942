/*
 * Session-scoped injectable CashbackRepository that adds no members; all behaviour is inherited.
 */
package com.yandex.pay.base.data.repositories.cashback

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class CashbackRepositoryImpl @Inject constructor() : CashbackRepository()
