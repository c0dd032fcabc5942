/*
 * Declares the callbacks that payment content sends to its handler. They cover adding and picking
 * cards, Plus card actions, the billing contact, the bottom sheet and split plans, on top of the
 * inherited cart and SBP callbacks.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.splitview.model.SplitPlan

internal interface IPaymentContentActionsHandler : ICartActionsHandler, ISbpActionsHandler {

    public fun onAddCardClick()

    public fun onCardClick(selectedCard: UserCardInfo.Id)

    public fun onSelectPlusCardClick(cardId: PlusCardInfo.Id)

    public fun onBillingContactCreated()

    public fun onOpenBottomSheet()

    /**
     * This method and onRetrySyncCard have empty default bodies, so an implementation may leave
     * both out.
     */
    public fun onOpenPlusCardClick(fragmentActivity: FragmentActivity, viewGroup: ViewGroup) {}

    public fun onRetrySyncCard(id: PlusCardInfo.Id) {}

    public fun onSplitInfoClick()

    public fun onSplitClick(plan: SplitPlan)

    public fun onSplitEnableClick(isEnabled: Boolean)
}
