package com.yandex.pay.base.presentation.features.payment.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter

/**
 * Адаптер контента экрана оплаты.
 */
class PaymentAdapter(
    contentActionsHandler: IPaymentContentActionsHandler,
    fragmentActivity: FragmentActivity,
    viewGroup: ViewGroup,
) : DiffUtilDelegationAdapter<AdapterContract>(
    splitViewDelegate(
        splitInfo = { contentActionsHandler.onSplitPlanClick(it) },
        orderInfo = { contentActionsHandler.onSplitInfoClick(it) },
        sumInfo = { contentActionsHandler.onSplitMoreClick() }
    ),
    carouselPaymentsItemsDelegate(
        cardItemDelegate = { contentActionsHandler.onCardsCarouselShown() },
        cashItemDelegate = { contentActionsHandler.onPaymentMethodClick(it) },
        plusItemDelegate = { contentActionsHandler.onCashbackChanged(it) },
        onOpenPlusCardClick = {
            contentActionsHandler.onOpenPlusCardClick(fragmentActivity, viewGroup)
        },
        splitItemDelegate = { contentActionsHandler.onSplitPaymentClick(it) },
        fasterPaymentItemDelegate = { contentActionsHandler.onFasterPaymentClick(it) },
        newCardItemDelegate = { contentActionsHandler.onNewCardClick() }
    ),
    plusCardDelegate(
        plusDelegate = { contentActionsHandler.onPlusPointsChanged(it) },
        onOpenPlusCardClick = {
            contentActionsHandler.onOpenPlusCardClick(fragmentActivity, viewGroup)
        },
        refuseDelegate = { contentActionsHandler.onPlusRefuseClick(it) }
    ),
    paymentMethodsDelegate(
        paymentMethodsHeaderDelegate = { contentActionsHandler.onPaymentMethodsHeaderClick(it) },
        carouselDelegate = { contentActionsHandler.onPaymentMethodsCarouselClick(it) }
    ),
    addPaymentMethodDelegate(
        { contentActionsHandler.onAddPaymentMethodClick() }
    ),
    unavailableSplitDelegate(),
    shimmerLoadingContent(),
    diffCallback = PaymentAdapterCallback()
)
