/*
 * Builds the billing contact list's RecyclerView adapter from a sealed set of row types. Each row
 * type is shown by one adapter delegate, picked by the row's runtime class.
 * AsyncListDifferDelegationAdapter diffs list updates off the main thread using ItemDiff. Header
 * and loader rows only inflate a layout, and the add row forwards taps to its onClick. Contact
 * rows look up their views once per view holder and fill them on each bind from the bound
 * ContactItem.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.strings.R as StringsR

/** The rows of the billing contact list. */
internal sealed interface BillingContactAdapterContract {
    object HeaderItem : BillingContactAdapterContract

    object LoaderItem : BillingContactAdapterContract

    /**
     * Uses the same layout as LoaderItem but is a separate object, so ItemDiff never takes one for
     * the other.
     */
    object AddContactLoaderItem : BillingContactAdapterContract

    /**
     * As a data class its equality compares the onClick lambda by reference, so a new lambda makes
     * areContentsTheSame false and rebinds the row. ItemDiff still treats any two AddItems as the
     * same row.
     */
    data class AddItem(val onClick: () -> Unit) : BillingContactAdapterContract

    /** A contact with its radio mark; [onEditClick] opens its form, when it may be changed. */
    data class ContactItem(
        val contact: BillingContact,
        val isSelected: Boolean,
        val onClick: () -> Unit,
        val onEditClick: (() -> Unit)?,
    ) : BillingContactAdapterContract
}

/** The list's header, contacts, add entry and their loaders. */
internal class BillingContactAdapter : AsyncListDifferDelegationAdapter<BillingContactAdapterContract>(
    ItemDiff,
    staticDelegate<BillingContactAdapterContract.HeaderItem>(R.layout.ypay_item_billing_contact_header),
    staticDelegate<BillingContactAdapterContract.LoaderItem>(R.layout.ypay_item_billing_contact_loader),
    staticDelegate<BillingContactAdapterContract.AddContactLoaderItem>(R.layout.ypay_item_billing_contact_loader),
    addDelegate(),
    contactDelegate(),
) {
    /**
     * Rows are the same when they are equal, when both are AddItem, or when both are contacts with
     * the same contact.id. Contents are the same only when the rows are equal. Example: a contact
     * whose isSelected goes from false to true keeps its id, so it counts as the same row with
     * changed contents and is rebound in place rather than removed and inserted.
     */
    private object ItemDiff : DiffUtil.ItemCallback<BillingContactAdapterContract>() {
        override fun areItemsTheSame(oldItem: BillingContactAdapterContract, newItem: BillingContactAdapterContract) =
            oldItem == newItem || oldItem is BillingContactAdapterContract.AddItem && newItem is BillingContactAdapterContract.AddItem ||
                oldItem is BillingContactAdapterContract.ContactItem && newItem is BillingContactAdapterContract.ContactItem &&
                oldItem.contact.id == newItem.contact.id

        override fun areContentsTheSame(oldItem: BillingContactAdapterContract, newItem: BillingContactAdapterContract) =
            oldItem == newItem
    }
}

private inline fun <reified I : BillingContactAdapterContract> staticDelegate(layout: Int): AdapterDelegate<List<BillingContactAdapterContract>> =
    adapterDelegateViewBinding<I, BillingContactAdapterContract, ViewBinding>(
        { inflater, parent -> inflater.inflate(layout, parent, false).let { ViewBinding { it } } }
    ) {}

private fun addDelegate(): AdapterDelegate<List<BillingContactAdapterContract>> =
    adapterDelegateViewBinding<BillingContactAdapterContract.AddItem, BillingContactAdapterContract, ViewBinding>(
        { inflater, parent -> inflater.inflate(R.layout.ypay_item_billing_contact_add, parent, false).let { ViewBinding { it } } }
    ) {
        // The listener reads item when the tap happens, so it calls the onClick of the row bound
        // at that moment, not the one bound at inflation.
        itemView.setOnClickListener { item.onClick() }
    }

private fun contactDelegate(): AdapterDelegate<List<BillingContactAdapterContract>> =
    adapterDelegateViewBinding<BillingContactAdapterContract.ContactItem, BillingContactAdapterContract, ViewBinding>(
        { inflater, parent -> inflater.inflate(R.layout.ypay_item_billing_contact, parent, false).let { ViewBinding { it } } }
    ) {
        // The views are found once per view holder, and requireNotNull fails at once if the layout
        // lacks one of these ids.
        val name = requireNotNull(itemView.findViewById<TextView>(R.id.ypay_billing_contact_name))
        val email = requireNotNull(itemView.findViewById<TextView>(R.id.ypay_billing_contact_email))
        val radio = requireNotNull(itemView.findViewById<ImageView>(R.id.ypay_billing_contact_radio))
        val edit = requireNotNull(itemView.findViewById<View>(R.id.ypay_billing_contact_edit))
        itemView.setOnClickListener { item.onClick() }
        // A row whose onEditClick is null does nothing on tap; bind also hides the edit view for
        // such a row.
        edit.setOnClickListener { item.onEditClick?.invoke() }
        bind {
            val contact = item.contact.value
            // Missing name parts are dropped before joining. Example: firstName "X" with lastName
            // "Y" gives "X Y", "X" alone gives "X", and both null give an empty string.
            val fullName = listOfNotNull(contact.firstName, contact.lastName).joinToString(" ")
            name.text = getString(StringsR.string.ypay_billing_contact_name_format, fullName)
            // The email is preferred. A contact without an email shows its phone, and one with
            // neither puts an empty string into the format.
            email.text = getString(StringsR.string.ypay_billing_contact_email_format, contact.email ?: contact.phone.orEmpty())
            radio.setImageResource(
                if (item.isSelected) DesignR.drawable.ypay_ic_card_item_radio_checked
                else DesignR.drawable.ypay_ic_card_item_radio_not_checked
            )
            edit.isVisible = item.onEditClick != null
        }
    }
