/*
 * Supplies the adapterdelegates4 delegates for the payment list, each matching one AdapterContract
 * subtype and inflating its own view binding. Click and change callbacks are wired once, in the
 * inflate lambda, when a view holder is created. Only the carousel and payment-methods delegates
 * also have a bind block, which renders the current item's data on each bind. The other delegates
 * leave their views as inflated, plus the callbacks they wire.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemPaymentDefaultAddMethodBinding
import com.yandex.pay.base.databinding.YpayItemPaymentDefaultMethodsBinding
import com.yandex.pay.base.databinding.YpayItemPaymentDefaultPlusCardBinding
import com.yandex.pay.base.databinding.YpayItemPaymentLoadContentBinding
import com.yandex.pay.base.databinding.YpayItemPaymentSplitItemsBinding
import com.yandex.pay.base.databinding.YpayItemPaymentSplitSplitviewBinding
import com.yandex.pay.base.databinding.YpayItemPaymentSplitUnavailableBinding
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.splitview.model.SplitPlan

/**
 * The three handlers are attached to the split view only at view holder creation, and the bind
 * block is empty, so fields of the SplitViewItem are never pushed into the view here.
 */
internal fun splitViewDelegate(
    splitPlanChangingHandler: (SplitPlan) -> Unit,
    enablingHandler: (Boolean) -> Unit,
    splitInfoHandler: () -> Unit,
) = adapterDelegateViewBinding<AdapterContract.SplitViewItem, AdapterContract, YpayItemPaymentSplitSplitviewBinding>(
    { layoutInflater, root ->
        YpayItemPaymentSplitSplitviewBinding.inflate(layoutInflater, root, false).apply {
            ypaySplitView.apply {
                setupPlanChangingHandler(splitPlanChangingHandler)
                setupEnablingHandler(enablingHandler)
                setupSplitInfoHandler(splitInfoHandler)
            }
        }
    },
) {
}

internal fun carouselPaymentsItemsDelegate(
    onNewCardClickAction: () -> Unit,
    onPlusItemClickAction: (PlusCardInfo.Id) -> Unit,
    onCardClickAction: (UserCardInfo.Id) -> Unit,
    onOpenPlusCardClickAction: () -> Unit,
    onRetrySyncCard: (PlusCardInfo.Id) -> Unit,
    onSbpTokenSelected: (UserSbpTokenInfo.Id) -> Unit,
    onNewSbpTokenSelected: (() -> Unit)? = null,
) = adapterDelegateViewBinding<AdapterContract.VerticalRecyclerPaymentsItems, AdapterContract, YpayItemPaymentSplitItemsBinding>(
    { layoutInflater, root ->
        YpayItemPaymentSplitItemsBinding.inflate(layoutInflater, root, false).apply {
            // The retry callback takes a nullable id and forwards only non-null ids to
            // onRetrySyncCard, so a retry with no id does nothing. onNewSbpTokenSelected is passed
            // as is and may be null, which is its default.
            ypayCarouselItems.setup(
                onNewCardClickAction,
                onPlusItemClickAction,
                onCardClickAction,
                onOpenPlusCardClickAction,
                { id -> id?.let(onRetrySyncCard) },
                onSbpTokenSelected,
                onNewSbpTokenSelected,
            )
        }
    },
) {
    // Display order is fixed: plus card first, then SBP tokens, then user cards, then the
    // add-new-card entry last, with null entries skipped. For example, no plus card, two tokens,
    // one card and an add entry render four items, starting with the tokens.
    bind {
        binding.ypayCarouselItems.render(
            buildList {
                item.plusCardContract?.let { contract -> add(contract) }
                addAll(item.userSbpTokenContracts)
                addAll(item.userCardContracts)
                item.addNewCardContract?.let { contract -> add(contract) }
            },
        )
    }
}

/**
 * Takes no handlers and binds nothing, so every UnavailableSplit item shows the same inflated
 * layout.
 */
internal fun unavailableSplitDelegate() =
    adapterDelegateViewBinding<AdapterContract.UnavailableSplit, AdapterContract, YpayItemPaymentSplitUnavailableBinding>(
        { layoutInflater, root ->
            YpayItemPaymentSplitUnavailableBinding.inflate(layoutInflater, root, false)
        },
    ) {
    }

internal fun plusCardDelegate(
    onSelectPlusCardAction: (PlusCardInfo.Id) -> Unit,
    onOpenPlusCardAction: () -> Unit,
    onRetrySyncCard: (PlusCardInfo.Id) -> Unit,
) = adapterDelegateViewBinding<AdapterContract.DefaultPlusCard, AdapterContract, YpayItemPaymentDefaultPlusCardBinding>(
    { layoutInflater, root ->
        YpayItemPaymentDefaultPlusCardBinding.inflate(layoutInflater, root, false).apply {
            // The retry callback drops null ids in the same way as the carousel. With no bind
            // block, the plus card view gets no data from the DefaultPlusCard item here.
            basePlusCard.setup(
                onSelectPlusCardAction,
                onOpenPlusCardAction,
                { id -> id?.let(onRetrySyncCard) },
            )
        }
    },
) {
}

internal fun paymentMethodsDelegate(
    onCardClickAction: (UserCardInfo.Id) -> Unit,
    onSbpTokenClickAction: (UserSbpTokenInfo.Id) -> Unit,
) = adapterDelegateViewBinding<AdapterContract.DefaultPaymentsItems, AdapterContract, YpayItemPaymentDefaultMethodsBinding>(
    { layoutInflater, root ->
        YpayItemPaymentDefaultMethodsBinding.inflate(layoutInflater, root, false).apply {
            ypayBasePaymentMethods.setup(
                onCardClickAction,
                onSbpTokenClickAction,
            )
        }
    },
) {
    // SBP tokens are always listed before cards, in the order each list holds them.
    bind {
        binding.ypayBasePaymentMethods.render(
            buildList {
                addAll(item.sbpTokens)
                addAll(item.cardsList)
            },
        )
    }
}

internal fun addPaymentMethodDelegate(
    addPaymentMethodClickHandler: () -> Unit,
) = adapterDelegateViewBinding<AdapterContract.AddPaymentMethodList, AdapterContract, YpayItemPaymentDefaultAddMethodBinding>(
    { layoutInflater, root ->
        YpayItemPaymentDefaultAddMethodBinding.inflate(layoutInflater, root, false).apply {
            // The listener is on the whole item root and is set once at creation, so a click
            // invokes the handler whatever item is bound.
            this.root.setOnClickListener {
                addPaymentMethodClickHandler.invoke()
            }
        }
    },
) {
}

/**
 * Like the unavailable-split delegate, this only inflates its layout for LoadingContentShimmer
 * items and has no bind logic.
 */
internal fun shimmerLoadingContent() =
    adapterDelegateViewBinding<AdapterContract.LoadingContentShimmer, AdapterContract, YpayItemPaymentLoadContentBinding>(
        { layoutInflater, root ->
            YpayItemPaymentLoadContentBinding.inflate(layoutInflater, root, false)
        },
    ) {
    }
