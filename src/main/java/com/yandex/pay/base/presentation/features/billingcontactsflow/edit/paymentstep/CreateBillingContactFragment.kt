/*
 * Puts the shared contact form from BaseEditContactFragment into the payment's bottom sheet. Its
 * view model is built by createBillingContactViewModelFactory through contactViewModels. When the
 * form succeeds, the sheet also receives a result for whatever opened it.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep

import android.os.Bundle
import android.view.View
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.BaseEditContactFragment
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.SuccessCreateContactResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultSetter
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment

/** The contact's input while paying, in the bottom sheet: a saved contact closes the sheet with its result. */
internal class CreateBillingContactFragment :
    BaseEditContactFragment(),
    BottomSheetFragment,
    BottomSheetResultSetter<SuccessCreateContactResult> {

    override val viewModel: CreateBillingContactViewModel by contactViewModels { createBillingContactViewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base setup, so it works on the view the base class has already built.
        setAnimationSharedElement()
    }

    override fun sideEffect(sideEffect: EditContactSideEffect) {
        super.sideEffect(sideEffect)
        // The base class handles every effect first. Only Success also sets
        // SuccessCreateContactResult; other effects leave the sheet's result untouched.
        if (sideEffect is EditContactSideEffect.Success) setBottomSheetResult(SuccessCreateContactResult)
    }
}
