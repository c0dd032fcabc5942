package com.yandex.pay.di.activity

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.domain.repositories.metadata.MetadataCartFlowRepository
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository
import dagger.Module
import dagger.Provides

/**
 * The activity's payment data by its flow: the cart flow's and the URL flow's screens each take
 * their own kind, and the order's metadata comes from the repository of that flow.
 */
@Module
internal interface PaymentDataModule {
    companion object {
        @ActivityScope
        @Provides
        fun providePaymentDataCartFlow(paymentData: PaymentData): PaymentData.CartFlowData =
            paymentData as? PaymentData.CartFlowData ?: error("Not a cart flow: $paymentData")

        @ActivityScope
        @Provides
        fun providePaymentDataUrlFlow(paymentData: PaymentData): PaymentData.PaymentUrlFlowData =
            paymentData as? PaymentData.PaymentUrlFlowData ?: error("Not a URL flow: $paymentData")

        @ActivityScope
        @Provides
        fun provideIMetadataRepository(
            paymentData: PaymentData,
            metadataCartFlowRepository: MetadataCartFlowRepository,
            metadataUrlFlowRepository: MetadataUrlFlowRepository,
        ): IMetadataRepository = when (paymentData) {
            is PaymentData.CartFlowData -> metadataCartFlowRepository
            is PaymentData.PaymentUrlFlowData -> metadataUrlFlowRepository
            else -> error("Got unsupported PaymentData")
        }
    }
}
