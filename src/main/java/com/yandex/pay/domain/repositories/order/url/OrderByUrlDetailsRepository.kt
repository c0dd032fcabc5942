/*
 * Supplies order-by-URL details and fetches them over the network only when the activity-scoped
 * cache is empty. The payment URL comes from the lazily provided URL-flow payment data and is sent
 * through the use case. A successful result is stored for later calls, while a failure yields null
 * and leaves the cache empty, so the next call retries.
 */
package com.yandex.pay.domain.repositories.order.url

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.order.OrderByUrlParams
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase
import com.yandex.pay.core.di.scopes.ActivityScope
import dagger.Lazy
import javax.inject.Inject

@ActivityScope
internal class OrderByUrlDetailsRepository @Inject constructor(
    private val orderByUrlDetailsCache: OrderByUrlDetailsCache,
    private val getOrderByUrlUseCase: GetOrderByUrlUseCase,
    private val paymentUrlFlowData: Lazy<PaymentData.PaymentUrlFlowData>,
) : IOrderByUrlDetailsRepository {

    override suspend fun getOrderByUrlDetails(): OrderByUrlDetails? {
        val orderByUrlDetails = orderByUrlDetailsCache.get()

        return if (orderByUrlDetails != null) {
            orderByUrlDetails
        } else {
            val params = OrderByUrlParams(
                url = paymentUrlFlowData.get().paymentUrl,
            )
            // When two misses run concurrently, both fetch; the cache keeps the first save, but
            // each caller returns its own result.
            getOrderByUrlUseCase.execute(params).getOrNull().also {
                orderByUrlDetailsCache.save(it)
            }
        }
    }
}
