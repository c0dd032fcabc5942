package com.yandex.pay.base.presentation.features.payment.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter

/**
 * Адаптер контента экрана оплаты.
 */
internal class PaymentAdapter(
    contentActionsHandler: IPaymentContentActionsHandler,
    fragmentActivity: FragmentActivity,
    viewGroup: ViewGroup,
) : DiffUtilDelegationAdapter<AdapterContract>(arrayOf(
    splitViewDelegate(
        splitPlanChangingHandler = { contentActionsHandler.onSplitClick(it) },
        enablingHandler = { contentActionsHandler.onSplitEnableClick(it) },
        splitInfoHandler = { contentActionsHandler.onSplitInfoClick() }
    ),
    carouselPaymentsItemsDelegate(
        onNewCardClickAction = { contentActionsHandler.onAddCardClick() },
        onPlusItemClickAction = { contentActionsHandler.onSelectPlusCardClick(it) },
        onCardClickAction = { contentActionsHandler.onCardClick(it) },
        onOpenPlusCardClickAction = {
            contentActionsHandler.onOpenPlusCardClick(fragmentActivity, viewGroup)
        },
        onRetrySyncCard = { contentActionsHandler.onRetrySyncCard(it) },
        onSbpTokenSelected = { contentActionsHandler.onSbpTokenSelected(it.value) },
        onNewSbpTokenSelected = { contentActionsHandler.onNewSbpTokenSelected() }
    ),
    plusCardDelegate(
        onSelectPlusCardAction = { contentActionsHandler.onSelectPlusCardClick(it) },
        onOpenPlusCardAction = {
            contentActionsHandler.onOpenPlusCardClick(fragmentActivity, viewGroup)
        },
        onRetrySyncCard = { contentActionsHandler.onRetrySyncCard(it) }
    ),
    paymentMethodsDelegate(
        onCardClickAction = { contentActionsHandler.onCardClick(it) },
        onSbpTokenClickAction = { contentActionsHandler.onSbpTokenSelected(it.value) }
    ),
    addPaymentMethodDelegate(
        { contentActionsHandler.onAddCardClick() }
    ),
    unavailableSplitDelegate(),
    shimmerLoadingContent()),
    itemCallback = PaymentAdapterCallback()
)
