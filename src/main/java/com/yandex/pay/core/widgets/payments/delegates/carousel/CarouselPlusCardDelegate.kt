/*
 * Builds the adapter delegate that shows a Plus card inside the carousel. The three callbacks are
 * wired once, when a view is inflated. Each bind only passes the item's plusCardInfo to render, so
 * rebinding a recycled view changes its content but not its handlers.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.widgets.databinding.YpayCarouselPlusCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo

internal fun carouselPlusCardDelegate(
    onSelectPlusCardAction: ((PlusCardInfo.Id) -> Unit),
    onOpenPlusCardAction: (() -> Unit),
    onRetrySyncCard: ((PlusCardInfo.Id?) -> Unit),
): AdapterDelegate<List<CarouselContract>> {
    val inflate: (LayoutInflater, ViewGroup) -> YpayCarouselPlusCardDelegateBinding =
        { inflater, viewGroup ->
            YpayCarouselPlusCardDelegateBinding.inflate(inflater, viewGroup, false).apply {
                // The view is inflated detached (attachToParent false) and gets its callbacks
                // here, before any bind.
                ypaySmallPlusCard.setup(
                    onSelectPlusCardAction = onSelectPlusCardAction,
                    onOpenPlusCardAction = onOpenPlusCardAction,
                    onRetrySyncCardWithBackend = onRetrySyncCard,
                )
            }
        }
    // Only the item's type decides; the list and position are ignored, so every PlusCardContract
    // in the carousel goes to this delegate.
    val isPlusCard: (Any, List<CarouselContract>, Int) -> Boolean = { item, _, _ ->
        item is PlusCardContract
    }
    val carouselPlusCardInitializer: AdapterDelegateViewBindingViewHolder<PlusCardContract, YpayCarouselPlusCardDelegateBinding>.() -> Unit =
        {
            bind {
                binding.ypaySmallPlusCard.render(item.plusCardInfo)
            }
        }
    // Same inflater source as the library's default for view binding delegates
    val layoutInflater: (ViewGroup) -> LayoutInflater = { parent ->
        LayoutInflater.from(parent.context)
    }
    // PlusCardContract is the item type the holder exposes as item. isPlusCard must accept only
    // that type, since bind reads item.plusCardInfo.
    return adapterDelegateViewBinding<PlusCardContract, CarouselContract, YpayCarouselPlusCardDelegateBinding>(
        inflate,
        isPlusCard,
        layoutInflater,
        carouselPlusCardInitializer,
    )
}
