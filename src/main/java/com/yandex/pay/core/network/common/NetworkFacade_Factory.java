/*
 * Dagger factory for NetworkFacade. It holds the four providers and resolves them only when get is
 * called, so each get builds a new NetworkFacade unless the component wraps this factory in a
 * scoping provider. create is the static entry point the component uses. newInstance is the single
 * constructor call that both paths share.
 */
package com.yandex.pay.core.network.common;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

/**
 * Builds NetworkFacade from the held providers; none is read until get().
 */
public final class NetworkFacade_Factory implements Factory<NetworkFacade> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Map<NetworkName, Network>> networksProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  public NetworkFacade_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<NetworkConnection> networkConnectionProvider, Provider<Map<NetworkName, Network>> networksProvider, Provider<IAuthFacade> authFacadeProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.networksProvider = networksProvider;
    this.authFacadeProvider = authFacadeProvider;
  }

  @Override
  public NetworkFacade get() {
    // Providers are read in constructor-parameter order, and each may construct its dependency or
    // return a cached one.
    return newInstance(dispatchersProvider.get(), networkConnectionProvider.get(), networksProvider.get(), authFacadeProvider.get());
  }

  public static NetworkFacade_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<NetworkConnection> networkConnectionProvider, Provider<Map<NetworkName, Network>> networksProvider, Provider<IAuthFacade> authFacadeProvider) {
    return new NetworkFacade_Factory(dispatchersProvider, networkConnectionProvider, networksProvider, authFacadeProvider);
  }

  /**
   * Also usable directly when the dependencies are already in hand, for example in tests.
   */
  public static NetworkFacade newInstance(CoroutineDispatchers dispatchers, NetworkConnection networkConnection, Map<NetworkName, Network> networks, IAuthFacade authFacade) {
    return new NetworkFacade(dispatchers, networkConnection, networks, authFacade);
  }
}
