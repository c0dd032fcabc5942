/*
 * Builds ValidationFacade objects from six stored providers, one per constructor argument. Nothing
 * is requested until get() runs; then each provider is called once, in constructor order, and
 * newInstance puts the results together.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker;

/**
 * Dagger factory for ValidationFacade.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidationFacade_Factory implements Factory<ValidationFacade> {
  // Supplies the network checker that the facade uses for both the number and the CVV patterns.
  private final Provider<CardNetworkWithPatternChecker> checkerProvider;

  // This provider and the Luhn one feed the card number checks; the next two feed the expiry date
  // checks, and the last feeds the CVV check.
  private final Provider<NumberLengthValidator> numberLengthValidatorProvider;

  private final Provider<LuhnValidator> luhnValidatorProvider;

  private final Provider<ExpiryDateNonEmptyValidator> expiryDateNonEmptyValidatorProvider;

  private final Provider<ExpiryDateValidator> expiryDateValidatorProvider;

  private final Provider<CvvLengthValidator> cvvLengthValidatorProvider;

  // Only stores the providers; none is called yet.
  public ValidationFacade_Factory(Provider<CardNetworkWithPatternChecker> checkerProvider,
      Provider<NumberLengthValidator> numberLengthValidatorProvider,
      Provider<LuhnValidator> luhnValidatorProvider,
      Provider<ExpiryDateNonEmptyValidator> expiryDateNonEmptyValidatorProvider,
      Provider<ExpiryDateValidator> expiryDateValidatorProvider,
      Provider<CvvLengthValidator> cvvLengthValidatorProvider) {
    this.checkerProvider = checkerProvider;
    this.numberLengthValidatorProvider = numberLengthValidatorProvider;
    this.luhnValidatorProvider = luhnValidatorProvider;
    this.expiryDateNonEmptyValidatorProvider = expiryDateNonEmptyValidatorProvider;
    this.expiryDateValidatorProvider = expiryDateValidatorProvider;
    this.cvvLengthValidatorProvider = cvvLengthValidatorProvider;
  }

  @Override
  public ValidationFacade get() {
    // A new facade on every call; whether its six parts are new or shared depends on what each
    // provider returns.
    return newInstance(checkerProvider.get(), numberLengthValidatorProvider.get(), luhnValidatorProvider.get(), expiryDateNonEmptyValidatorProvider.get(), expiryDateValidatorProvider.get(), cvvLengthValidatorProvider.get());
  }

  // Static twin of the constructor; each call makes a separate factory.
  public static ValidationFacade_Factory create(Provider<CardNetworkWithPatternChecker> checkerProvider,
      Provider<NumberLengthValidator> numberLengthValidatorProvider,
      Provider<LuhnValidator> luhnValidatorProvider,
      Provider<ExpiryDateNonEmptyValidator> expiryDateNonEmptyValidatorProvider,
      Provider<ExpiryDateValidator> expiryDateValidatorProvider,
      Provider<CvvLengthValidator> cvvLengthValidatorProvider) {
    return new ValidationFacade_Factory(checkerProvider, numberLengthValidatorProvider, luhnValidatorProvider, expiryDateNonEmptyValidatorProvider, expiryDateValidatorProvider, cvvLengthValidatorProvider);
  }

  // For callers that already hold the six parts; no provider is involved, and the arguments reach
  // the constructor in the same order.
  public static ValidationFacade newInstance(CardNetworkWithPatternChecker checker, NumberLengthValidator numberLengthValidator, LuhnValidator luhnValidator, ExpiryDateNonEmptyValidator expiryDateNonEmptyValidator, ExpiryDateValidator expiryDateValidator, CvvLengthValidator cvvLengthValidator) {
    return new ValidationFacade(checker, numberLengthValidator, luhnValidator, expiryDateNonEmptyValidator, expiryDateValidator, cvvLengthValidator);
  }
}
