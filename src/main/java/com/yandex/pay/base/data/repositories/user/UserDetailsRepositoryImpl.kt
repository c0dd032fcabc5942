/*
 * Session-scoped injectable UserDetailsRepository that adds no members; all behaviour comes from
 * the base class.
 */
package com.yandex.pay.base.data.repositories.user

import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class UserDetailsRepositoryImpl @Inject constructor() : UserDetailsRepository()
