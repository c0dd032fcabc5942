/*
 * Declares a fragment-scoped Dagger subcomponent for the billing contacts flow. It exposes the
 * factory for the contact list's view model and the factories for the two contact form view
 * models. Its Factory takes no arguments, so everything these view models need comes from the
 * parent graph the subcomponent is created from.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.di

import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * The billing contacts flow's graph (the list and the contact forms), inside the activity's graph.
 */
@FragmentScope
@Subcomponent
internal interface BillingContactListComponent {

    val billingContactListViewModelFactory: IViewModelFactory<BillingContactListViewModel>

    val editBillingContactViewModelFactory: EditContactViewModel.Factory

    val createBillingContactViewModelFactory: CreateBillingContactViewModel.Factory

    @Subcomponent.Factory
    interface Factory {
        /**
         * BaseEditContactFragment calls this through the activity graph's
         * billingContactListComponentFactory.
         */
        fun create(): BillingContactListComponent
    }
}
