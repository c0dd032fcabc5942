/*
 * Builds MetadataUrlFlowRepository, which reads metadata from the order behind a payment URL and
 * gives null when no order details are available. Dagger creates the factory with a provider of
 * IOrderByUrlDetailsRepository. Each get reads that provider and constructs a new repository.
 */
package com.yandex.pay.domain.repositories.metadata;

import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetadataUrlFlowRepository_Factory implements Factory<MetadataUrlFlowRepository> {
  // Held unread until get.
  private final Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

  public MetadataUrlFlowRepository_Factory(Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider) {
    this.orderByUrlDetailsRepositoryProvider = orderByUrlDetailsRepositoryProvider;
  }

  @Override
  public MetadataUrlFlowRepository get() {
    return newInstance(orderByUrlDetailsRepositoryProvider.get());
  }

  public static MetadataUrlFlowRepository_Factory create(Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider) {
    return new MetadataUrlFlowRepository_Factory(orderByUrlDetailsRepositoryProvider);
  }

  public static MetadataUrlFlowRepository newInstance(IOrderByUrlDetailsRepository orderByUrlDetailsRepository) {
    // Builds a repository directly from the details repository, without a provider.
    return new MetadataUrlFlowRepository(orderByUrlDetailsRepository);
  }
}
