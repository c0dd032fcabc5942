/*
 * Builds OrderByUrlDetailsRepository objects from a cache, an order-by-URL use case and the
 * URL-flow payment data. get() resolves the cache and the use case eagerly. It wraps the payment
 * data with DoubleCheck.lazy, so the repository receives a Lazy that puts off the provider call.
 */
package com.yandex.pay.domain.repositories.order.url;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderByUrlDetailsRepository_Factory implements Factory<OrderByUrlDetailsRepository> {
  private final Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider;

  private final Provider<GetOrderByUrlUseCase> getOrderByUrlUseCaseProvider;

  /**
   * Kept as a plain Provider; the lazy wrapping is applied per instance in get().
   */
  private final Provider<PaymentData.PaymentUrlFlowData> paymentUrlFlowDataProvider;

  public OrderByUrlDetailsRepository_Factory(
      Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider,
      Provider<GetOrderByUrlUseCase> getOrderByUrlUseCaseProvider,
      Provider<PaymentData.PaymentUrlFlowData> paymentUrlFlowDataProvider) {
    this.orderByUrlDetailsCacheProvider = orderByUrlDetailsCacheProvider;
    this.getOrderByUrlUseCaseProvider = getOrderByUrlUseCaseProvider;
    this.paymentUrlFlowDataProvider = paymentUrlFlowDataProvider;
  }

  @Override
  public OrderByUrlDetailsRepository get() {
    // DoubleCheck.lazy calls paymentUrlFlowDataProvider only on the first Lazy.get() and returns
    // the memoized value afterwards, so if the repository never reads it the provider is never
    // called. A new Lazy is made on each get(), so memoization holds per repository, not across
    // repositories.
    return newInstance(orderByUrlDetailsCacheProvider.get(), getOrderByUrlUseCaseProvider.get(), DoubleCheck.lazy(paymentUrlFlowDataProvider));
  }

  public static OrderByUrlDetailsRepository_Factory create(
      Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider,
      Provider<GetOrderByUrlUseCase> getOrderByUrlUseCaseProvider,
      Provider<PaymentData.PaymentUrlFlowData> paymentUrlFlowDataProvider) {
    return new OrderByUrlDetailsRepository_Factory(orderByUrlDetailsCacheProvider, getOrderByUrlUseCaseProvider, paymentUrlFlowDataProvider);
  }

  public static OrderByUrlDetailsRepository newInstance(OrderByUrlDetailsCache cache,
      GetOrderByUrlUseCase getOrderByUrlUseCase,
      Lazy<PaymentData.PaymentUrlFlowData> paymentUrlFlowData) {
    return new OrderByUrlDetailsRepository(cache, getOrderByUrlUseCase, paymentUrlFlowData);
  }
}
