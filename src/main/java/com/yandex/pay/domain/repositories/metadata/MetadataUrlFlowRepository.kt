package com.yandex.pay.domain.repositories.metadata

import com.yandex.pay.Metadata
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import javax.inject.Inject

/**
 * A payment URL's metadata: the one that the order behind the URL carries.
 */
internal class MetadataUrlFlowRepository @Inject constructor(
    private val orderByUrlDetailsRepository: IOrderByUrlDetailsRepository,
) : IMetadataRepository {
    override suspend fun getMetadata(): Metadata? = orderByUrlDetailsRepository.getOrderByUrlDetails()?.metadata
}
