package com.yandex.pay.base.core.repositories.order

import com.yandex.pay.base.core.models.order.OrderByUrlDetails

/** The order of the activity's payment URL, or null when it could not be had. */
internal interface IOrderByUrlDetailsRepository {
    suspend fun getOrderByUrlDetails(): OrderByUrlDetails?
}
