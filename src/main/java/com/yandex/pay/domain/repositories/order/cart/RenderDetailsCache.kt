/*
 * Caches render details per activity scope in an AtomicReference, which RenderDetailsRepository
 * reads before fetching.
 */
package com.yandex.pay.domain.repositories.order.cart

import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.core.di.scopes.ActivityScope

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

@ActivityScope
internal class RenderDetailsCache @Inject constructor() {

    private val renderDetailsRef = AtomicReference<RenderDetails?>(null)

    internal fun get(): RenderDetails? = renderDetailsRef.get()

    // Only the first saved value is kept.
    internal fun save(value: RenderDetails?) {
        // A null save leaves the slot empty, so later saves can still fill it.
        renderDetailsRef.compareAndSet(null, value)
    }
}
