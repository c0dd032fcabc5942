/*
 * Session-scoped injectable RequiredFieldsRepository that adds no members; all behaviour comes
 * from the base class.
 */
package com.yandex.pay.base.data.repositories.order

import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class RequiredFieldsRepositoryImpl @Inject constructor() : RequiredFieldsRepository()
