/*
 * Answers metadata requests for the cart flow by loading the payment sheet and returning its
 * metadata field.
 */
package com.yandex.pay.domain.repositories.metadata

import com.yandex.pay.Metadata
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import javax.inject.Inject

/**
 * A cart's metadata: the one that its payment sheet carries.
 */
internal class MetadataCartFlowRepository @Inject constructor(
    private val paymentSheetRepository: IPaymentSheetRepository,
) : IMetadataRepository {
    /**
     * Nothing is cached here; each call goes back to the payment sheet repository.
     */
    override suspend fun getMetadata(): Metadata? = paymentSheetRepository.getPaymentSheet().metadata
}
