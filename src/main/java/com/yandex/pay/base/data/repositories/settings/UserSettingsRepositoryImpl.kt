/*
 * Session-scoped injectable UserSettingsRepository that adds no members; all behaviour comes from
 * the base class.
 */
package com.yandex.pay.base.data.repositories.settings

import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class UserSettingsRepositoryImpl @Inject constructor() : UserSettingsRepository()
