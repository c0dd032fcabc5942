package com.yandex.pay.di.sdk;

import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectSbpTokenUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase;
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor;
import com.yandex.pay.domain.usecases.pluscard.PlusCardMetricaFunnel;
import com.yandex.pay.domain.usecases.pluscard.PlusCardTopUpMetricaFunnel;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.SplitTransactionProcessor;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel_Factory;

import javax.inject.Provider;

public final class DaggerExternalSdkComponent {
  /**
   * Static nested class with no implicit outer instance; it reaches the SDK, session and activity
   * components only through the references passed to its private constructor.
   */
  private static final class PaymentComponentImpl implements PaymentComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    /**
     * A field initializer, so this self-reference is already set before the constructor body and
     * initialize run.
     */
    private final PaymentComponentImpl paymentComponentImpl = this;

    /**
     * Non-final and not set by the constructor's own assignments; each stays null until something
     * assigns it, so nothing may read these before initialize.
     */
    private Provider<PaymentInteractor> providePaymentInteractorProvider;

    private Provider<PlusCardTopUpMetricaFunnel> plusCardTopUpMetricaFunnelProvider;

    private Provider<PlusCardMetricaFunnel> plusCardMetricaFunnelProvider;

    private Provider<PlusCardInteractor> plusCardInteractorProvider;

    private Provider<UpdateUserPaymentMethodSettingsUseCase> updateUserPaymentMethodSettingsUseCaseProvider;

    private Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;

    private Provider<SplitTransactionProcessor> splitTransactionProcessorProvider;

    private Provider<SbpFullPaymentTransactionProcessor> sbpFullPaymentTransactionProcessorProvider;

    private Provider<SelectSbpTokenUseCase> selectSbpTokenUseCaseProvider;

    private Provider<SelectCardUseCase> selectCardUseCaseProvider;

    private Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

    private PaymentViewModel_Factory paymentViewModelProvider;

    private PaymentResultSuccessViewModel_Factory paymentResultSuccessViewModelProvider;

    private PaymentResultFailViewModel_Factory paymentResultFailViewModelProvider;

    private PaymentComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
      // Keep this call after the three assignments above: those fields are null until assigned, so
      // anything initialize reads from them would see null if it ran earlier.
      initialize();
    }
  }
}
