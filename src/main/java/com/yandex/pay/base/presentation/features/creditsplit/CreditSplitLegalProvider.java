package com.yandex.pay.base.presentation.features.creditsplit;

/**
 * Gives the legal text of a credit split (a plan that needs the user's upgrade), which the bank hands with its split
 * info. A Java getter, so Kotlin callers read it as the property {@code creditSplitLegalText}.
 */
public interface CreditSplitLegalProvider {
    String getCreditSplitLegalText();
}
