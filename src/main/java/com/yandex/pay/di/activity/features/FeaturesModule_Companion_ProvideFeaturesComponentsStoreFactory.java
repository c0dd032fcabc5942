/*
 * Supplies the activity graph's FeaturesComponentsStore. The factory needs no inputs, and the
 * companion method it calls makes a new store on each call. The @ActivityScope on that module
 * method is what lets the graph keep one store per activity.
 */
package com.yandex.pay.di.activity.features;

import com.yandex.pay.core.di.feature.FeaturesComponentsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the FeaturesComponentsStore of FeaturesModule.provideFeaturesComponentsStore.
 */
public final class FeaturesModule_Companion_ProvideFeaturesComponentsStoreFactory implements Factory<FeaturesComponentsStore> {
  public FeaturesModule_Companion_ProvideFeaturesComponentsStoreFactory() {
  }

  @Override
  public FeaturesComponentsStore get() {
    return provideFeaturesComponentsStore();
  }

  public static FeaturesModule_Companion_ProvideFeaturesComponentsStoreFactory create() {
    return new FeaturesModule_Companion_ProvideFeaturesComponentsStoreFactory();
  }

  public static FeaturesComponentsStore provideFeaturesComponentsStore() {
    return Preconditions.checkNotNullFromProvides(FeaturesModule.Companion.provideFeaturesComponentsStore());
  }
}
