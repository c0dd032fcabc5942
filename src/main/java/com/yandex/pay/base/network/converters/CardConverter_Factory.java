/*
 * Builds CardConverter for Dagger from three providers, one for each converter it uses: auth
 * method, card network and the issuer's bank. The constructor and create only store the providers.
 * They are read when get is called: each get asks every provider for an instance and passes all
 * three to newInstance. Whether those instances are shared or fresh depends on the providers, not
 * on this factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for CardConverter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardConverter_Factory implements Factory<CardConverter> {
  private final Provider<AuthMethodConverter> authMethodConverterProvider;

  private final Provider<CardNetworkConverter> cardNetworkConverterProvider;

  private final Provider<YaBankConverter> yaBankConverterProvider;

  public CardConverter_Factory(Provider<AuthMethodConverter> authMethodConverterProvider,
      Provider<CardNetworkConverter> cardNetworkConverterProvider,
      Provider<YaBankConverter> yaBankConverterProvider) {
    this.authMethodConverterProvider = authMethodConverterProvider;
    this.cardNetworkConverterProvider = cardNetworkConverterProvider;
    this.yaBankConverterProvider = yaBankConverterProvider;
  }

  @Override
  public CardConverter get() {
    // The providers are read in constructor order: auth method, then card network, then bank
    // converter.
    return newInstance(authMethodConverterProvider.get(), cardNetworkConverterProvider.get(), yaBankConverterProvider.get());
  }

  public static CardConverter_Factory create(Provider<AuthMethodConverter> authMethodConverterProvider,
      Provider<CardNetworkConverter> cardNetworkConverterProvider,
      Provider<YaBankConverter> yaBankConverterProvider) {
    return new CardConverter_Factory(authMethodConverterProvider, cardNetworkConverterProvider, yaBankConverterProvider);
  }

  public static CardConverter newInstance(AuthMethodConverter authMethodConverter, CardNetworkConverter cardNetworkConverter, YaBankConverter yaBankConverter) {
    return new CardConverter(authMethodConverter, cardNetworkConverter, yaBankConverter);
  }
}
