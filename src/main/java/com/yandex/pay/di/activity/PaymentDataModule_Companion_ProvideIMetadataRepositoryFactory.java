/*
 * Supplies IMetadataRepository instances by delegating to
 * PaymentDataModule.Companion.provideIMetadataRepository, which receives the payment data, a
 * cart-flow metadata repository and a URL-flow metadata repository. create() and the constructor
 * only store the three providers and resolve none of them. get() resolves the providers and routes
 * the values through the static provideIMetadataRepository, which callers that already hold the
 * three objects can also call directly.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository;
import com.yandex.pay.domain.repositories.metadata.MetadataCartFlowRepository;
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory implements Factory<IMetadataRepository> {
  private final Provider<PaymentData> paymentDataProvider;

  private final Provider<MetadataCartFlowRepository> metadataCartFlowRepositoryProvider;

  private final Provider<MetadataUrlFlowRepository> metadataUrlFlowRepositoryProvider;

  public PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory(
      Provider<PaymentData> paymentDataProvider,
      Provider<MetadataCartFlowRepository> metadataCartFlowRepositoryProvider,
      Provider<MetadataUrlFlowRepository> metadataUrlFlowRepositoryProvider) {
    this.paymentDataProvider = paymentDataProvider;
    this.metadataCartFlowRepositoryProvider = metadataCartFlowRepositoryProvider;
    this.metadataUrlFlowRepositoryProvider = metadataUrlFlowRepositoryProvider;
  }

  @Override
  public IMetadataRepository get() {
    // All three providers are resolved on every call, left to right, so both the cart-flow and the
    // URL-flow repository are obtained whatever the module method returns.
    return provideIMetadataRepository(paymentDataProvider.get(), metadataCartFlowRepositoryProvider.get(), metadataUrlFlowRepositoryProvider.get());
  }

  public static PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory create(
      Provider<PaymentData> paymentDataProvider,
      Provider<MetadataCartFlowRepository> metadataCartFlowRepositoryProvider,
      Provider<MetadataUrlFlowRepository> metadataUrlFlowRepositoryProvider) {
    return new PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory(paymentDataProvider, metadataCartFlowRepositoryProvider, metadataUrlFlowRepositoryProvider);
  }

  public static IMetadataRepository provideIMetadataRepository(PaymentData paymentData,
      MetadataCartFlowRepository metadataCartFlowRepository,
      MetadataUrlFlowRepository metadataUrlFlowRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null repository is never handed to consumers.
    return Preconditions.checkNotNullFromProvides(PaymentDataModule.Companion.provideIMetadataRepository(paymentData, metadataCartFlowRepository, metadataUrlFlowRepository));
  }
}
