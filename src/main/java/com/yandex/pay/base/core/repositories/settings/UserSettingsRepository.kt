/*
 * Repository of UserSettingsState built on BaseStateFlowRepository and seeded with
 * UserSettingsState.Empty; concrete subclasses complete it.
 */
package com.yandex.pay.base.core.repositories.settings

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.core.mvi.repository.BaseStateFlowRepository

abstract class UserSettingsRepository : BaseStateFlowRepository<UserSettingsState>(UserSettingsState.Empty)
