/*
 * Tells Dagger which concrete class to hand out for each of eleven repository interfaces: user
 * details, cards, SBP tokens, Plus card, cashback, button cashback, settings, required order
 * fields, contacts, billing contacts and cart. In each abstract @Binds method, Dagger takes the
 * return type as the requested key and the parameter type as the source, so each implementation
 * must itself be available from the graph.
 */
package com.yandex.pay.base.data.di

import com.yandex.pay.base.core.repositories.cards.PlusCardRepository
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.repositories.cashback.IButtonCashbackRepository
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
internal interface SessionRepositoryModule {

    /**
     * Nothing here sets a scope, so whether callers share one instance depends on scope
     * annotations on the implementation class or on the component.
     */
    @Binds
    fun bindsUserDetailsRepository(impl: UserDetailsRepositoryImpl): UserDetailsRepository

    @Binds
    fun bindsUserCardsRepository(impl: UserCardsRepositoryImpl): UserCardsRepository

    /**
     * Dagger matches only the parameter and return types, so renaming any of these methods leaves
     * callers unaffected.
     */
    @Binds
    fun bindSbpTokensRepository(impl: UserSbpTokensRepositoryImpl): UserSbpTokensRepository

    @Binds
    fun bindsPlusCardRepository(impl: PlusCardRepositoryImpl): PlusCardRepository

    @Binds
    fun bindsCashbackRepository(impl: CashbackRepositoryImpl): CashbackRepository

    /**
     * Code that needs button cashback must inject IButtonCashbackRepository; CashbackRepository
     * maps to a different implementation.
     */
    @Binds
    fun bindsButtonCashbackRepository(impl: ButtonCashbackRepositoryImpl): IButtonCashbackRepository

    @Binds
    fun bindsUserSettingsRepository(impl: UserSettingsRepositoryImpl): UserSettingsRepository

    @Binds
    fun bindsRequiredFieldsRepository(impl: RequiredFieldsRepositoryImpl): RequiredFieldsRepository

    @Binds
    fun bindsContactsRepository(impl: ContactsRepositoryImpl): ContactsRepository

    @Binds
    fun bindsBillingContactsRepository(impl: BillingContactsRepositoryImpl): BillingContactsRepository

    /**
     * Both the interface and the implementation come from the presentation cart feature packages,
     * so this data-layer module depends on that feature.
     */
    @Binds
    fun bindCartRepository(impl: CartInfoRepositoryImpl): CartInfoRepository
}
