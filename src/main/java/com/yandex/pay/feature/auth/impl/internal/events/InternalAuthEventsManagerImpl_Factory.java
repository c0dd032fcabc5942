/*
 * Dagger Factory for InternalAuthEventsManagerImpl. The class has no dependencies, so one
 * stateless factory instance serves every caller.
 */
package com.yandex.pay.feature.auth.impl.internal.events;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternalAuthEventsManagerImpl_Factory implements Factory<InternalAuthEventsManagerImpl> {
  @Override
  public InternalAuthEventsManagerImpl get() {
    return newInstance();
  }

  public static InternalAuthEventsManagerImpl_Factory create() {
    // InstanceHolder delays creating that single factory until create() first touches it, relying
    // on Java's lazy class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static InternalAuthEventsManagerImpl newInstance() {
    return new InternalAuthEventsManagerImpl();
  }

  private static final class InstanceHolder {
    private static final InternalAuthEventsManagerImpl_Factory INSTANCE = new InternalAuthEventsManagerImpl_Factory();
  }
}
