/*
 * Builds RenderDetailsRepository objects from a render-details use case, a RenderDetailsCache and
 * a payment-sheet repository. create() stores the three providers, get() resolves them in
 * constructor order, and newInstance() does the construction, so the constructor signature is
 * matched in one place.
 */
package com.yandex.pay.domain.repositories.order.cart;

import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository;
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenderDetailsRepository_Factory implements Factory<RenderDetailsRepository> {
  private final Provider<GetRenderDetailsUseCase> getRenderDetailsUseCaseProvider;

  /**
   * Whether repositories share a cache depends on this provider. RenderDetailsCache_Factory.get()
   * returns a new cache on every call, so sharing needs a provider that returns the same instance
   * each time.
   */
  private final Provider<RenderDetailsCache> renderDetailsCacheProvider;

  private final Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider;

  public RenderDetailsRepository_Factory(
      Provider<GetRenderDetailsUseCase> getRenderDetailsUseCaseProvider,
      Provider<RenderDetailsCache> renderDetailsCacheProvider,
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider) {
    this.getRenderDetailsUseCaseProvider = getRenderDetailsUseCaseProvider;
    this.renderDetailsCacheProvider = renderDetailsCacheProvider;
    this.paymentSheetRepositoryProvider = paymentSheetRepositoryProvider;
  }

  @Override
  public RenderDetailsRepository get() {
    // Every call gets fresh values from all three providers and builds a new repository.
    return newInstance(getRenderDetailsUseCaseProvider.get(), renderDetailsCacheProvider.get(), paymentSheetRepositoryProvider.get());
  }

  public static RenderDetailsRepository_Factory create(
      Provider<GetRenderDetailsUseCase> getRenderDetailsUseCaseProvider,
      Provider<RenderDetailsCache> renderDetailsCacheProvider,
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider) {
    return new RenderDetailsRepository_Factory(getRenderDetailsUseCaseProvider, renderDetailsCacheProvider, paymentSheetRepositoryProvider);
  }

  public static RenderDetailsRepository newInstance(
      GetRenderDetailsUseCase getRenderDetailsUseCase, RenderDetailsCache renderDetailsCache,
      IPaymentSheetRepository paymentSheetRepository) {
    return new RenderDetailsRepository(getRenderDetailsUseCase, renderDetailsCache, paymentSheetRepository);
  }
}
