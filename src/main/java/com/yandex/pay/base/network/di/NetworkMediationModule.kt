/*
 * Builds each domain use case around its backend implementation for Dagger. Every provider in the
 * companion object takes one Backend use case as its only argument and passes it to the
 * constructor of the matching domain use case. Dagger must be able to supply that backend instance
 * itself. No provider has a scope annotation, so Dagger calls it each time the domain type is
 * injected, and each consumer gets a new wrapper. Bindings are keyed by return type, not method
 * name, and each unqualified return type may be bound only once in a component or Dagger reports a
 * duplicate binding.
 */
package com.yandex.pay.base.network.di

import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase
import com.yandex.pay.base.core.usecases.network.cards.GetUserPaymentMethodsUseCase
import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.core.usecases.network.cashback.RequestTokenCashbackUseCase
import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase
import com.yandex.pay.base.core.usecases.network.contacts.GetContactUseCase
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase
import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase
import com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.network.merchant.GetSplitMerchantDataUseCase
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase
import com.yandex.pay.base.core.usecases.network.paytoken.CheckoutUseCase
import com.yandex.pay.base.core.usecases.network.paytoken.ValidatePaymentSheetUseCase
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase
import com.yandex.pay.base.core.usecases.publicdata.GetPublicDataUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase
import com.yandex.pay.base.network.usecases.cards.BackendGetUserPaymentMethodsUseCase
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase
import com.yandex.pay.base.network.usecases.cashback.BackendGetTokenCashbackUseCase
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase
import com.yandex.pay.base.network.usecases.contact.BackendGetContactUseCase
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase
import com.yandex.pay.base.network.usecases.contact.BackendMapContactChangesErrorUseCase
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase
import com.yandex.pay.base.network.usecases.creditpayment.BackendGetSplitMerchantDataUseCase
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase
import com.yandex.pay.base.network.usecases.paytoken.BackendCheckoutUseCase
import com.yandex.pay.base.network.usecases.paytoken.BackendValidateUseCase
import com.yandex.pay.base.network.usecases.publicdata.BackendGetPublicDataUseCase
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase
import com.yandex.pay.base.network.usecases.url.BackendGetMerchantIdByUrlUseCase
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase

import dagger.Module
import dagger.Provides

/**
 * The interface declares no abstract bindings of its own; all of its bindings come from the
 * provider functions in the companion.
 */
@Module
interface NetworkMediationModule {

    /**
     * Dagger calls the providers through the companion, so no module instance needs to be created
     * or passed to a component.
     */
    companion object {

        /**
         * JvmName fixes the JVM method name to the Kotlin name plus a suffix. Renaming the Kotlin
         * function does not change the JVM name unless this annotation is edited as well.
         */
        @Provides
        @JvmName("providesNewCardBindingUseCase\$base_release")
        internal fun providesNewCardBindingUseCase(
            backendUseCase: BackendNewCardBindingUseCase
        ): NewCardBindingUseCase = NewCardBindingUseCase(backendUseCase)

        /**
         * The SyncCardUseCase binding follows the same single-argument pattern, with
         * BackendSyncCardUseCase as its only dependency.
         */
        @Provides
        @JvmName("providesSyncCardUseCase\$base_release")
        internal fun providesSyncCardUseCase(
            backendUseCase: BackendSyncCardUseCase
        ): SyncCardUseCase = SyncCardUseCase(backendUseCase)

        /**
         * Any class that injects VerifyCardBindingUseCase makes Dagger resolve
         * BackendVerifyCardBindingUseCase first, because that is the only argument here.
         */
        @Provides
        @JvmName("providesVerifyCardBindingUseCase\$base_release")
        internal fun providesVerifyCardBindingUseCase(
            backendUseCase: BackendVerifyCardBindingUseCase
        ): VerifyCardBindingUseCase = VerifyCardBindingUseCase(backendUseCase)

        /**
         * Each injection of GetBankLogosUseCase gets a new wrapper, since this provider has no
         * scope annotation.
         */
        @Provides
        @JvmName("providesGetBankLogosUseCase\$base_release")
        internal fun providesGetBankLogosUseCase(
            backendUseCase: BackendGetBankLogosUseCase
        ): GetBankLogosUseCase = GetBankLogosUseCase(backendUseCase)

        /**
         * The function and its JVM name say "GetUserCards", but the binding key is
         * GetUserPaymentMethodsUseCase, built from BackendGetUserPaymentMethodsUseCase. Dagger
         * uses the return type, so renaming this function does not affect injection.
         */
        @Provides
        @JvmName("providesGetUserCardsUseCase\$base_release")
        internal fun providesGetUserCardsUseCase(
            backendUseCase: BackendGetUserPaymentMethodsUseCase
        ): GetUserPaymentMethodsUseCase = GetUserPaymentMethodsUseCase(backendUseCase)

        /**
         * Binds EncryptCardDataUseCase; the card data passes through whatever
         * BackendEncryptCardDataUseCase instance Dagger supplies.
         */
        @Provides
        @JvmName("providesEncryptCardDataUseCase\$base_release")
        internal fun providesEncryptCardDataUseCase(
            backendUseCase: BackendEncryptCardDataUseCase
        ): EncryptCardDataUseCase = EncryptCardDataUseCase(backendUseCase)

        /**
         * Binds CheckCardBindingUseCase to BackendCheckCardBindingUseCase using the same
         * constructor-wrapping pattern as the other card-binding providers above.
         */
        @Provides
        @JvmName("providesCheckCardBindingUseCase\$base_release")
        internal fun providesCheckCardBindingUseCase(
            backendUseCase: BackendCheckCardBindingUseCase
        ): CheckCardBindingUseCase = CheckCardBindingUseCase(backendUseCase)

        /**
         * The contact providers from here on each wrap their own Backend contact use case; none of
         * them depends on another domain use case.
         */
        @Provides
        @JvmName("providesCreateContactUseCase\$base_release")
        internal fun providesCreateContactUseCase(
            backendUseCase: BackendCreateContactUseCase
        ): CreateContactUseCase = CreateContactUseCase(backendUseCase)

        /**
         * DeleteContactUseCase is built only from BackendDeleteContactUseCase, with no other
         * argument.
         */
        @Provides
        @JvmName("providesDeleteContactUseCase\$base_release")
        internal fun providesDeleteContactUseCase(
            backendUseCase: BackendDeleteContactUseCase
        ): DeleteContactUseCase = DeleteContactUseCase(backendUseCase)

        /**
         * GetContactsUseCase and GetContactUseCase are separate binding keys, so both providers
         * can coexist in this module.
         */
        @Provides
        @JvmName("providesGetContactsUseCase\$base_release")
        internal fun providesGetContactsUseCase(
            backendUseCase: BackendGetContactsUseCase
        ): GetContactsUseCase = GetContactsUseCase(backendUseCase)

        /**
         * This provider has no JvmName, so its JVM name is the one Kotlin gives an internal
         * function. Code that relies on a fixed JVM name here would need the annotation added.
         */
        @Provides
        internal fun providesGetContactUseCase(
            backendUseCase: BackendGetContactUseCase
        ): GetContactUseCase = GetContactUseCase(backendUseCase)

        /**
         * UpdateContactUseCase wraps BackendUpdateContactUseCase; the constructor's only argument
         * comes from Dagger.
         */
        @Provides
        @JvmName("providesUpdateContactUseCase\$base_release")
        internal fun providesUpdateContactUseCase(
            backendUseCase: BackendUpdateContactUseCase
        ): UpdateContactUseCase = UpdateContactUseCase(backendUseCase)

        /**
         * The contact error mapping is supplied from BackendMapContactChangesErrorUseCase like the
         * other bindings, even though it maps errors rather than making a request itself.
         */
        @Provides
        @JvmName("providesMapRemoteContactChangesErrorUseCase\$base_release")
        internal fun providesMapRemoteContactChangesErrorUseCase(
            backendUseCase: BackendMapContactChangesErrorUseCase
        ): MapRemoteContactChangesErrorUseCase = MapRemoteContactChangesErrorUseCase(backendUseCase)

        /**
         * GetUserSettingsUseCase and UpdateUserSettingsUseCase below come from two separate
         * backend use cases. Each injection creates a new wrapper, so the two do not share wrapper
         * state.
         */
        @Provides
        @JvmName("providesGetUserSettingsUseCase\$base_release")
        internal fun providesGetUserSettingsUseCase(
            backendUseCase: BackendGetUserSettingsUseCase
        ): GetUserSettingsUseCase = GetUserSettingsUseCase(backendUseCase)

        /**
         * Binds UpdateUserSettingsUseCase to BackendUpdateUserSettingsUseCase.
         */
        @Provides
        @JvmName("providesUpdateUserSettingsUseCase\$base_release")
        internal fun providesUpdateUserSettingsUseCase(
            backendUseCase: BackendUpdateUserSettingsUseCase
        ): UpdateUserSettingsUseCase = UpdateUserSettingsUseCase(backendUseCase)

        /**
         * Although the function is named "GetUserDetails", the type it binds is
         * RequestUserDetailsUseCase, built from BackendGetUserDetailsUseCase.
         */
        @Provides
        @JvmName("providesGetUserDetailsUseCase\$base_release")
        internal fun providesGetUserDetailsUseCase(
            backendUseCase: BackendGetUserDetailsUseCase
        ): RequestUserDetailsUseCase = RequestUserDetailsUseCase(backendUseCase)

        /**
         * GetRenderDetailsUseCase wraps BackendGetRenderDetailsUseCase with no extra
         * configuration.
         */
        @Provides
        @JvmName("providesGetRenderDetailsUseCase\$base_release")
        internal fun providesGetRenderDetailsUseCase(
            backendUseCase: BackendGetRenderDetailsUseCase
        ): GetRenderDetailsUseCase = GetRenderDetailsUseCase(backendUseCase)

        /**
         * The cashback providers bind three distinct domain types, each wrapping its own backend
         * use case.
         */
        @Provides
        @JvmName("providesGetButtonCashbackUseCase\$base_release")
        internal fun providesGetButtonCashbackUseCase(
            backendUseCase: BackendGetButtonCashbackUseCase
        ): GetButtonCashbackUseCase = GetButtonCashbackUseCase(backendUseCase)

        /**
         * The name says "GetCashback", but this binds RequestBoltCashbackUseCase from
         * BackendGetBoltCashbackUseCase. Injecting RequestBoltCashbackUseCase is what reaches this
         * function.
         */
        @Provides
        @JvmName("providesGetCashbackUseCase\$base_release")
        internal fun providesGetCashbackUseCase(
            backendUseCase: BackendGetBoltCashbackUseCase
        ): RequestBoltCashbackUseCase = RequestBoltCashbackUseCase(backendUseCase)

        /**
         * RequestTokenCashbackUseCase is built from BackendGetTokenCashbackUseCase, and no JvmName
         * is set here.
         */
        @Provides
        internal fun providesGetTokenCashbackUseCase(
            backendUseCase: BackendGetTokenCashbackUseCase
        ): RequestTokenCashbackUseCase = RequestTokenCashbackUseCase(backendUseCase)

        /**
         * StartTrxUseCase and CheckTrxUseCase below are bound independently. Nothing here orders
         * their calls or shares a transaction between them.
         */
        @Provides
        @JvmName("providesStartTrxUseCase\$base_release")
        internal fun providesStartTrxUseCase(
            backendUseCase: BackendStartTrxUseCase
        ): StartTrxUseCase = StartTrxUseCase(backendUseCase)

        /**
         * Binds CheckTrxUseCase to BackendCheckTrxUseCase.
         */
        @Provides
        @JvmName("providesCheckTrxUseCase\$base_release")
        internal fun providesCheckTrxUseCase(
            backendUseCase: BackendCheckTrxUseCase
        ): CheckTrxUseCase = CheckTrxUseCase(backendUseCase)

        /**
         * CreateOrderUseCase wraps BackendCreateOrderUseCase; it is a different binding from
         * GetOrderByUrlUseCase below.
         */
        @Provides
        @JvmName("providesCreateOrderUseCase\$base_release")
        internal fun providesCreateOrderUseCase(
            backendUseCase: BackendCreateOrderUseCase
        ): CreateOrderUseCase = CreateOrderUseCase(backendUseCase)

        /**
         * The "provide" prefix here, unlike "provides" elsewhere, has no effect on Dagger, which
         * only looks at the annotation and the return type.
         */
        @Provides
        @JvmName("provideGetOrderByUrlUseCase\$base_release")
        internal fun provideGetOrderByUrlUseCase(
            backendUseCase: BackendGetOrderByUrlUseCase
        ): GetOrderByUrlUseCase = GetOrderByUrlUseCase(backendUseCase)

        /**
         * GetMerchantIdByUrlUseCase wraps BackendGetMerchantIdByUrlUseCase.
         */
        @Provides
        @JvmName("provideGetMerchantIdByUrlUseCase\$base_release")
        internal fun provideGetMerchantIdByUrlUseCase(
            backendUseCase: BackendGetMerchantIdByUrlUseCase
        ): GetMerchantIdByUrlUseCase = GetMerchantIdByUrlUseCase(backendUseCase)

        /**
         * SessionBindingUseCase is built from BackendSessionBindingUseCase through its
         * single-argument constructor.
         */
        @Provides
        @JvmName("provideSessionBindingUseCase\$base_release")
        internal fun provideSessionBindingUseCase(
            backendUseCase: BackendSessionBindingUseCase
        ): SessionBindingUseCase = SessionBindingUseCase(backendUseCase)

        /**
         * ValidatePaymentSheetUseCase is backed by BackendValidateUseCase, whose class name drops
         * the "PaymentSheet" part. No JvmName is set.
         */
        @Provides
        internal fun providesValidatePaymentSheetUseCase(
            backendUseCase: BackendValidateUseCase
        ): ValidatePaymentSheetUseCase = ValidatePaymentSheetUseCase(backendUseCase)

        /**
         * CheckoutUseCase wraps BackendCheckoutUseCase, and its JVM name also follows the default
         * for an internal function.
         */
        @Provides
        internal fun providesCheckoutUseCase(
            backendUseCase: BackendCheckoutUseCase
        ): CheckoutUseCase = CheckoutUseCase(backendUseCase)

        /**
         * The function name leaves out "UseCase", but the binding key is still
         * GetSplitPlansUseCase.
         */
        @Provides
        @JvmName("provideGetSplitPlans\$base_release")
        internal fun provideGetSplitPlans(
            backendUseCase: BackendGetSplitPlansUseCase
        ): GetSplitPlansUseCase = GetSplitPlansUseCase(backendUseCase)

        /**
         * GetPublicDataUseCase lives outside the network use case package but is backed by the
         * same kind of backend wrapper.
         */
        @Provides
        @JvmName("provideGetPublicData\$base_release")
        internal fun provideGetPublicData(
            backendUseCase: BackendGetPublicDataUseCase
        ): GetPublicDataUseCase = GetPublicDataUseCase(backendUseCase)

        /**
         * GetSplitMerchantDataUseCase is backed by a class from the creditpayment backend package,
         * even though the domain type sits under merchant.
         */
        @Provides
        @JvmName("provideGetSplitMerchantDataUseCase\$base_release")
        internal fun provideGetSplitMerchantDataUseCase(
            backendUseCase: BackendGetSplitMerchantDataUseCase
        ): GetSplitMerchantDataUseCase = GetSplitMerchantDataUseCase(backendUseCase)
    }
}
