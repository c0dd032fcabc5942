package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.BaseEditContactFragment

/** The contact's form that the contact list opens: a saved contact goes back to the list. */
internal class EditContactFragment : BaseEditContactFragment() {

    override val viewModel: EditContactViewModel by contactViewModels { editBillingContactViewModelFactory }
}
