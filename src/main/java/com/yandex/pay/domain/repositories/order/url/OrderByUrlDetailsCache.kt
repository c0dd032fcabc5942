/*
 * Caches one order-by-URL result for the activity scope in an atomic reference, so concurrent
 * callers see the same value.
 */
package com.yandex.pay.domain.repositories.order.url

import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.core.di.scopes.ActivityScope
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

@ActivityScope
internal class OrderByUrlDetailsCache @Inject constructor() {
    private val orderByUrlDetailsRef = AtomicReference<OrderByUrlDetails?>(null)

    internal fun get(): OrderByUrlDetails? {
        return orderByUrlDetailsRef.get()
    }

    // Only the first saved value is kept
    internal fun save(orderByUrlDetails: OrderByUrlDetails?) {
        // Saving null leaves the slot empty, so a later non-null save still succeeds.
        orderByUrlDetailsRef.compareAndSet(null, orderByUrlDetails)
    }
}
