/*
 * Stateless bottom sheet result that keeps a single instance across parceling: writing stores one
 * int, and reading consumes it and returns the same object.
 */
package com.yandex.pay.base.presentation.features.payment

import android.os.Parcel
import android.os.Parcelable

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

public object OpenedBottomSheetResult : BottomSheetResult {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The written 1 carries no meaning; createFromParcel reads it back and discards it, so
        // both sides must stay in step.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OpenedBottomSheetResult> = Creator()

    public class Creator : Parcelable.Creator<OpenedBottomSheetResult> {
        override fun createFromParcel(parcel: Parcel): OpenedBottomSheetResult {
            parcel.readInt()
            return OpenedBottomSheetResult
        }

        override fun newArray(size: Int): Array<OpenedBottomSheetResult?> {
            return arrayOfNulls(size)
        }
    }
}
