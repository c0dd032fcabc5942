package com.yandex.pay.base.core.repositories.metadata

import com.yandex.pay.Metadata

/**
 * The merchant's metadata of the payment, handed back with its result.
 */
internal interface IMetadataRepository {
    suspend fun getMetadata(): Metadata?
}
