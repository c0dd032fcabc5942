package com.yandex.pay.core.widgets.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * Shows a list through its delegates, working out changes against the previous list with
 * [itemCallback].
 */
open class DiffUtilDelegationAdapter<T>(
    delegates: Array<AdapterDelegate<List<T>>>,
    itemCallback: DiffUtil.ItemCallback<T>,
) : AsyncListDifferDelegationAdapter<T>(itemCallback, *delegates) {

    fun submitList(list: List<T>) {
        items = list
    }
}

/**
 * Rebinds changed items in place, without the cross-fade.
 */
fun RecyclerView.disableUpdatesAnimation() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
