/*
 * Holds the order's required contact fields as a state flow, starting with none required.
 */
package com.yandex.pay.base.core.repositories.order

import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.core.mvi.repository.BaseStateFlowRepository

internal abstract class RequiredFieldsRepository : BaseStateFlowRepository<RequiredFields>(RequiredFields(emptySet()))
