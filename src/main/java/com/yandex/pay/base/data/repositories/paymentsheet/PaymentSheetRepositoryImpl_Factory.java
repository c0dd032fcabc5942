/*
 * Supplies PaymentSheetRepositoryImpl instances, reading the sheet-creation use case and the
 * memory cache at get() time but deferring the cart data. The deferral matters because
 * getPaymentSheet needs the cart only on a cache miss: when the cache already holds a sheet, the
 * cart provider is never asked.
 */
package com.yandex.pay.base.data.repositories.paymentsheet;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PaymentSheetRepositoryImpl from the held providers; none is read until get().
 */
public final class PaymentSheetRepositoryImpl_Factory implements Factory<PaymentSheetRepositoryImpl> {
  private final Provider<PaymentData.CartFlowData> paymentDataProvider;

  private final Provider<CreatePaymentSheetUseCase> createPaymentSheetUseCaseProvider;

  private final Provider<PaymentSheetMemoryCache> paymentSheetMemoryCacheProvider;

  public PaymentSheetRepositoryImpl_Factory(Provider<PaymentData.CartFlowData> paymentDataProvider, Provider<CreatePaymentSheetUseCase> createPaymentSheetUseCaseProvider, Provider<PaymentSheetMemoryCache> paymentSheetMemoryCacheProvider) {
    this.paymentDataProvider = paymentDataProvider;
    this.createPaymentSheetUseCaseProvider = createPaymentSheetUseCaseProvider;
    this.paymentSheetMemoryCacheProvider = paymentSheetMemoryCacheProvider;
  }

  @Override
  public PaymentSheetRepositoryImpl get() {
    // DoubleCheck.lazy asks the cart provider on the first Lazy.get() and keeps the value it
    // returns; each get() here wraps a new Lazy, so separate repositories each ask on their own.
    return newInstance(DoubleCheck.lazy(paymentDataProvider), createPaymentSheetUseCaseProvider.get(), paymentSheetMemoryCacheProvider.get());
  }

  public static PaymentSheetRepositoryImpl_Factory create(Provider<PaymentData.CartFlowData> paymentDataProvider, Provider<CreatePaymentSheetUseCase> createPaymentSheetUseCaseProvider, Provider<PaymentSheetMemoryCache> paymentSheetMemoryCacheProvider) {
    return new PaymentSheetRepositoryImpl_Factory(paymentDataProvider, createPaymentSheetUseCaseProvider, paymentSheetMemoryCacheProvider);
  }

  /**
   * Takes the Lazy itself, so a caller can pass any deferred cart source.
   */
  public static PaymentSheetRepositoryImpl newInstance(Lazy<PaymentData.CartFlowData> paymentData, CreatePaymentSheetUseCase createPaymentSheetUseCase, PaymentSheetMemoryCache paymentSheetMemoryCache) {
    return new PaymentSheetRepositoryImpl(paymentData, createPaymentSheetUseCase, paymentSheetMemoryCache);
  }
}
