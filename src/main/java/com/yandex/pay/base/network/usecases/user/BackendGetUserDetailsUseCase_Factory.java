/*
 * Dagger factory for the user-details use case; it holds one provider per constructor argument,
 * and each get() reads all three and builds a new use case.
 */
package com.yandex.pay.base.network.usecases.user;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendGetUserDetailsUseCase from the held providers; none is read until get().
 */
public final class BackendGetUserDetailsUseCase_Factory implements Factory<BackendGetUserDetailsUseCase> {
  /**
   * Supplies the dispatchers for the use case's base class.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the API that returns the user's details.
   */
  private final Provider<YPayApi> apiProvider;

  /**
   * Supplies the loader for the avatar image.
   */
  private final Provider<NetworkDrawableLoader> drawableLoaderProvider;

  public BackendGetUserDetailsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider, Provider<NetworkDrawableLoader> drawableLoaderProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.drawableLoaderProvider = drawableLoaderProvider;
  }

  @Override
  public BackendGetUserDetailsUseCase get() {
    return newInstance(dispatchersProvider.get(), apiProvider.get(), drawableLoaderProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the providers in the same order.
   */
  public static BackendGetUserDetailsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider, Provider<NetworkDrawableLoader> drawableLoaderProvider) {
    return new BackendGetUserDetailsUseCase_Factory(dispatchersProvider, apiProvider, drawableLoaderProvider);
  }

  /**
   * Builds the use case from ready arguments, in the constructor's order: dispatchers, API,
   * drawable loader.
   */
  public static BackendGetUserDetailsUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api, NetworkDrawableLoader drawableLoader) {
    return new BackendGetUserDetailsUseCase(dispatchers, api, drawableLoader);
  }
}
