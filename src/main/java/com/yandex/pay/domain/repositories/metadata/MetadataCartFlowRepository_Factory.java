/*
 * Builds MetadataCartFlowRepository for Dagger from a provider of IPaymentSheetRepository. get
 * reads that provider and makes a new repository on each call.
 */
package com.yandex.pay.domain.repositories.metadata;

import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetadataCartFlowRepository_Factory implements Factory<MetadataCartFlowRepository> {
  // Read only inside get, so the sheet repository binding is resolved when a repository is built.
  private final Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider;

  public MetadataCartFlowRepository_Factory(Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider) {
    this.paymentSheetRepositoryProvider = paymentSheetRepositoryProvider;
  }

  @Override
  public MetadataCartFlowRepository get() {
    return newInstance(paymentSheetRepositoryProvider.get());
  }

  public static MetadataCartFlowRepository_Factory create(Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider) {
    return new MetadataCartFlowRepository_Factory(paymentSheetRepositoryProvider);
  }

  // newInstance takes the sheet repository itself, so a repository can be built without a
  // provider.
  public static MetadataCartFlowRepository newInstance(IPaymentSheetRepository paymentSheetRepository) {
    return new MetadataCartFlowRepository(paymentSheetRepository);
  }
}
