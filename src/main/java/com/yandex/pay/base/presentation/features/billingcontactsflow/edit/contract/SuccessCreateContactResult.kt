package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

/** The billing contact sheet's result: a contact was created, so the payment sheet goes on with its checkout. */
public object SuccessCreateContactResult : BottomSheetResult {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    @JvmField
    val CREATOR: Parcelable.Creator<SuccessCreateContactResult> = object : Parcelable.Creator<SuccessCreateContactResult> {
        override fun createFromParcel(parcel: Parcel): SuccessCreateContactResult = SuccessCreateContactResult

        override fun newArray(size: Int): Array<SuccessCreateContactResult?> = arrayOfNulls(size)
    }
}
