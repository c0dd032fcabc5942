/*
 * Serves render details from RenderDetailsCache. On a miss, it fetches them with
 * GetRenderDetailsUseCase for the current payment sheet and stores any successful result in the
 * cache.
 */
package com.yandex.pay.domain.repositories.order.cart

import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.base.core.repositories.order.IRenderDetailsRepository
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase
import com.yandex.pay.core.di.scopes.ActivityScope

import javax.inject.Inject

@ActivityScope
internal class RenderDetailsRepository @Inject constructor(
    private val getRenderDetailsUseCase: GetRenderDetailsUseCase,
    private val renderDetailsCache: RenderDetailsCache,
    private val paymentSheetRepository: IPaymentSheetRepository,
) : IRenderDetailsRepository {

    /**
     * A failed fetch returns null and stores nothing, so the next call fetches again.
     */
    override suspend fun getRenderDetails(): RenderDetails? =
        renderDetailsCache.get()
            ?: getRenderDetailsUseCase.execute(paymentSheetRepository.getPaymentSheet())
                .getOrNull()
                ?.also(renderDetailsCache::save)
}
