/*
 * Builds BackendEncryptCardDataUseCase instances from three providers: an Android Context, the
 * trust environment and the coroutine dispatchers. The constructor only stores the providers. Each
 * get() reads all three once and passes them to newInstance, which calls the constructor, so every
 * call gives a new use case. create makes the factory from providers, while newInstance takes the
 * values directly.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import android.content.Context;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for BackendEncryptCardDataUseCase.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BackendEncryptCardDataUseCase_Factory implements Factory<BackendEncryptCardDataUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<TrustEnvironment> trustEnvironmentProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public BackendEncryptCardDataUseCase_Factory(Provider<Context> contextProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.trustEnvironmentProvider = trustEnvironmentProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public BackendEncryptCardDataUseCase get() {
    // Each provider is read on every call, so the new use case gets whatever the providers return
    // at that moment, whether or not they hand out the same object each time.
    return newInstance(contextProvider.get(), trustEnvironmentProvider.get(), coroutineDispatchersProvider.get());
  }

  public static BackendEncryptCardDataUseCase_Factory create(Provider<Context> contextProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new BackendEncryptCardDataUseCase_Factory(contextProvider, trustEnvironmentProvider, coroutineDispatchersProvider);
  }

  public static BackendEncryptCardDataUseCase newInstance(Context context, TrustEnvironment trustEnvironment, CoroutineDispatchers coroutineDispatchers) {
    return new BackendEncryptCardDataUseCase(context, trustEnvironment, coroutineDispatchers);
  }
}
