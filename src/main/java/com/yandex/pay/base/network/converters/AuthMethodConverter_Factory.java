/*
 * Hands Dagger instances of AuthMethodConverter. create returns one shared factory, held in
 * InstanceHolder and built when first used. Each get or newInstance call builds a fresh converter,
 * because the converter takes no dependencies.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

/**
 * Dagger factory for AuthMethodConverter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthMethodConverter_Factory implements Factory<AuthMethodConverter> {
  @Override
  public AuthMethodConverter get() {
    return newInstance();
  }

  public static AuthMethodConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthMethodConverter newInstance() {
    return new AuthMethodConverter();
  }

  private static final class InstanceHolder {
    private static final AuthMethodConverter_Factory INSTANCE = new AuthMethodConverter_Factory();
  }
}
