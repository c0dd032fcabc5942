/*
 * Builds the NFC feature's object graph with Dagger. A factory takes the host's
 * NfcFeatureDependencies, and the component wires providers that pull the context, dispatchers,
 * metrics and routers from it on demand. Construction only assembles provider objects: nothing is
 * read from the dependencies until getFeature or getViewModelFactory calls get() on a provider.
 * One NfcController per component is shared by the feature object and by scanner view models, and
 * getFeature returns the same feature object on every call.
 */
package com.yandex.pay.feature.nfc.impl.internal.di;

import android.content.Context;

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.feature.FeatureRouterProvider;
import com.yandex.pay.core.navigation.feature.FeatureRouterProvider_Factory;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.feature.nfc.api.NfcFeature;
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies;
import com.yandex.pay.feature.nfc.impl.internal.NfcFeatureImpl;
import com.yandex.pay.feature.nfc.impl.internal.NfcFeatureImpl_Factory;
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcScannerViewModel;
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcScannerViewModel_Factory;
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcScannerViewModel_Factory_Impl;
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcController;
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcController_Factory;
import com.yandex.pay.feature.nfc.impl.internal.tools.availability.IsNfcSupportedUseCase;
import com.yandex.pay.feature.nfc.impl.internal.tools.availability.IsNfcSupportedUseCase_Factory;
import com.yandex.pay.feature.nfc.impl.internal.tools.availability.NfcHardWareContract;
import com.yandex.pay.feature.nfc.impl.internal.tools.availability.NfcHardWareContract_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNfcFeatureComponent {
  private DaggerNfcFeatureComponent() {
  }

  /**
   * Entry point for host code. Each call returns a new, stateless factory, and each create call on
   * it yields an independent component with its own memoized instances.
   */
  public static NfcFeatureComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements NfcFeatureComponent.Factory {
    @Override
    public NfcFeatureComponent create(NfcFeatureDependencies nfcFeatureDependencies) {
      // Fails fast here instead of at the first provider lookup, because every dependency provider
      // below reads from this object lazily.
      Preconditions.checkNotNull(nfcFeatureDependencies);
      return new NfcFeatureComponentImpl(nfcFeatureDependencies);
    }
  }

  /**
   * Holds one provider per binding. The fields are set once in initialize, so all wiring happens
   * during construction.
   */
  private static final class NfcFeatureComponentImpl implements NfcFeatureComponent {
    private final NfcFeatureComponentImpl nfcFeatureComponentImpl = this;

    private Provider<NfcFeatureImpl> nfcFeatureImplProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<NfcHardWareContract> nfcHardWareContractProvider;

    private Provider<CoroutineDispatchers> getCoroutineDispatchersProvider;

    private Provider<Metrica> getMetricaProvider;

    private Provider<IsNfcSupportedUseCase> isNfcSupportedUseCaseProvider;

    private Provider<NfcController> nfcControllerProvider;

    private Provider<NfcFeature> bindNfcFeatureProvider;

    private Provider<BottomSheetRouter> getBottomSheetRouterProvider;

    private Provider<FullscreenRouter> getFullscreenRouterProvider;

    private Provider<FeatureRouterProvider> featureRouterProvider;

    private NfcScannerViewModel_Factory nfcScannerViewModelProvider;

    private Provider<NfcScannerViewModel.Factory> factoryProvider;

    private NfcFeatureComponentImpl(NfcFeatureDependencies nfcFeatureDependenciesParam) {

      initialize(nfcFeatureDependenciesParam);

    }

    /**
     * Order matters: each factory create call captures the provider objects passed to it. A
     * provider must therefore be assigned before any line that uses it; otherwise a null would be
     * captured and fail only at get() time. The unchecked warning comes from the raw cast at the
     * end.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NfcFeatureDependencies nfcFeatureDependenciesParam) {
      this.getBottomSheetRouterProvider = new GetBottomSheetRouterProvider(nfcFeatureDependenciesParam);
      this.getFullscreenRouterProvider = new GetFullscreenRouterProvider(nfcFeatureDependenciesParam);
      // The routers are not read here; the factory only receives the two provider objects.
      this.featureRouterProvider = FeatureRouterProvider_Factory.create(getBottomSheetRouterProvider, getFullscreenRouterProvider);
      this.getMetricaProvider = new GetMetricaProvider(nfcFeatureDependenciesParam);
      // DoubleCheck memoizes: the first get() builds the NfcController, and later calls from any
      // thread return that same instance. This is how the view model and the feature below share
      // one controller.
      this.nfcControllerProvider = DoubleCheck.provider(NfcController_Factory.create(getMetricaProvider));
      this.nfcScannerViewModelProvider = NfcScannerViewModel_Factory.create(featureRouterProvider, getMetricaProvider, nfcControllerProvider);
      // Held as an instance provider, so getViewModelFactory returns one
      // NfcScannerViewModel_Factory_Impl object for the component's lifetime.
      this.factoryProvider = NfcScannerViewModel_Factory_Impl.create(nfcScannerViewModelProvider);
      this.getCoroutineDispatchersProvider = new GetCoroutineDispatchersProvider(nfcFeatureDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(nfcFeatureDependenciesParam);
      this.nfcHardWareContractProvider = NfcHardWareContract_Factory.create(getApplicationContextProvider);
      // Unlike the controller, NfcHardWareContract and IsNfcSupportedUseCase are not wrapped in
      // DoubleCheck, so this component keeps no memoized instance of either.
      this.isNfcSupportedUseCaseProvider = IsNfcSupportedUseCase_Factory.create(getCoroutineDispatchersProvider, nfcHardWareContractProvider, getMetricaProvider);
      this.nfcFeatureImplProvider = NfcFeatureImpl_Factory.create(isNfcSupportedUseCaseProvider, nfcControllerProvider);
      // The raw cast lets the provider of the concrete NfcFeatureImpl serve as the NfcFeature
      // binding. DoubleCheck makes every getFeature call return one instance per component.
      this.bindNfcFeatureProvider = DoubleCheck.provider((Provider) nfcFeatureImplProvider);
    }

    @Override
    public NfcScannerViewModel.Factory getViewModelFactory() {
      // Each call hands back the single factory object held by factoryProvider; view models come
      // from its create method.
      return factoryProvider.get();
    }

    @Override
    public NfcFeature getFeature() {
      // The first call builds NfcFeatureImpl together with the shared controller; later calls
      // return that same object.
      return bindNfcFeatureProvider.get();
    }

    /**
     * Turns a dependency accessor into a Provider. get() calls the accessor again on every call
     * and caches nothing; the four classes below follow the same pattern.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final NfcFeatureDependencies nfcFeatureDependenciesParam;

      GetApplicationContextProvider(NfcFeatureDependencies nfcFeatureDependencies) {
        this.nfcFeatureDependenciesParam = nfcFeatureDependencies;
      }

      @Override
      public Context get() {
        // checkNotNullFromComponent throws a NullPointerException if the host returns null, so a
        // null context fails at first use instead of being injected.
        return Preconditions.checkNotNullFromComponent(nfcFeatureDependenciesParam.getApplicationContext());
      }
    }

    private static final class GetCoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
      private final NfcFeatureDependencies nfcFeatureDependenciesParam;

      GetCoroutineDispatchersProvider(NfcFeatureDependencies nfcFeatureDependencies) {
        this.nfcFeatureDependenciesParam = nfcFeatureDependencies;
      }

      @Override
      public CoroutineDispatchers get() {
        return Preconditions.checkNotNullFromComponent(nfcFeatureDependenciesParam.getCoroutineDispatchers());
      }
    }

    private static final class GetMetricaProvider implements Provider<Metrica> {
      private final NfcFeatureDependencies nfcFeatureDependenciesParam;

      GetMetricaProvider(NfcFeatureDependencies nfcFeatureDependencies) {
        this.nfcFeatureDependenciesParam = nfcFeatureDependencies;
      }

      @Override
      public Metrica get() {
        return Preconditions.checkNotNullFromComponent(nfcFeatureDependenciesParam.getMetrica());
      }
    }

    private static final class GetFullscreenRouterProvider implements Provider<FullscreenRouter> {
      private final NfcFeatureDependencies nfcFeatureDependenciesParam;

      GetFullscreenRouterProvider(NfcFeatureDependencies nfcFeatureDependencies) {
        this.nfcFeatureDependenciesParam = nfcFeatureDependencies;
      }

      @Override
      public FullscreenRouter get() {
        return Preconditions.checkNotNullFromComponent(nfcFeatureDependenciesParam.getFullscreenRouter());
      }
    }

    private static final class GetBottomSheetRouterProvider implements Provider<BottomSheetRouter> {
      private final NfcFeatureDependencies nfcFeatureDependenciesParam;

      GetBottomSheetRouterProvider(NfcFeatureDependencies nfcFeatureDependencies) {
        this.nfcFeatureDependenciesParam = nfcFeatureDependencies;
      }

      @Override
      public BottomSheetRouter get() {
        return Preconditions.checkNotNullFromComponent(nfcFeatureDependenciesParam.getBottomSheetRouter());
      }
    }
  }
}
