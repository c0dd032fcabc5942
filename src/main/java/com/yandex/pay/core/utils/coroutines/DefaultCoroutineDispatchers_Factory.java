/*
 * Serves one shared factory object, since DefaultCoroutineDispatchers needs no inputs; each get()
 * still makes a new instance.
 */
package com.yandex.pay.core.utils.coroutines;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DefaultCoroutineDispatchers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultCoroutineDispatchers_Factory implements Factory<DefaultCoroutineDispatchers> {
  @Override
  public DefaultCoroutineDispatchers get() {
    return newInstance();
  }

  public static DefaultCoroutineDispatchers_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultCoroutineDispatchers newInstance() {
    return new DefaultCoroutineDispatchers();
  }

  // INSTANCE is built when create() first touches this holder, and JVM class initialization runs
  // that only once, even across threads.
  private static final class InstanceHolder {
    private static final DefaultCoroutineDispatchers_Factory INSTANCE = new DefaultCoroutineDispatchers_Factory();
  }
}
