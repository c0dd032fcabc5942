package com.yandex.pay.core.network.serializer.kotlin;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds KotlinSerializer from the held providers; none is read until get().
 */
public final class KotlinSerializer_Factory implements Factory<KotlinSerializer> {
  public KotlinSerializer_Factory() {
  }

  @Override
  public KotlinSerializer get() {
    return newInstance();
  }

  public static KotlinSerializer_Factory create() {
    return new KotlinSerializer_Factory();
  }

  public static KotlinSerializer newInstance() {
    return new KotlinSerializer();
  }
}
