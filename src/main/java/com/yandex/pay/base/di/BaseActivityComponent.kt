/*
 * Lists what the base screens may ask of the activity-level graph: one view model factory, and a
 * component factory for each screen or flow such as billing contacts, cashback, cards, cart,
 * split, bottom-sheet navigation, user settings and errors. The class is abstract and every member
 * is abstract, so a subclass supplies each value. Callers get factories rather than built
 * components, so each caller builds its own.
 */
package com.yandex.pay.base.di

import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent
import com.yandex.pay.base.presentation.features.error.split.di.ErrorComponent
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory

/**
 * The activity graph as the base screens see it: the factories of their components, and the
 * activity's view model factory.
 */
internal abstract class BaseActivityComponent {

    /**
     * The star projection lets callers hold the factory without knowing its type argument. In
     * exchange, they cannot pass it any value typed by that argument.
     */
    abstract val activityViewModelFactory: IViewModelFactory.ISavedStateHandleViewModelFactory<*>

    abstract fun billingContactListComponentFactory(): BillingContactListComponent.Factory

    abstract fun cashbackComponentFactory(): CashbackComponent.Factory

    abstract fun externalLinkComponentFactory(): ExternalLinkComponent.Factory

    abstract fun cardBindingComponentFactory(): CardBindingComponent.Factory

    abstract fun cardListComponentFactory(): CardListComponent.Factory

    abstract fun paymentCardBindingReturnVariantComponent(): ReturnVariantComponent.Factory

    abstract fun paymentCardBindingContinueVariantComponent(): ContinueVariantComponent.Factory

    abstract fun cartComponentFactory(): CartComponent.Factory

    abstract fun splitInfoComponentFactory(): SplitInfoComponent.Factory

    abstract fun bottomSheetNavComponentFactory(): BottomSheetNavComponent.Factory

    abstract fun userSettingsComponentFactory(): UserSettingsComponent.Factory

    abstract fun errorComponentFactory(): ErrorComponent.Factory
}
