/*
 * The result the bottom sheet returns after a card binds, parcelled as a single string.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

public class SuccessCardBindingResult(
    public val cardLast4Digits: String,
) : BottomSheetResult, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardLast4Digits)
    }

    public companion object CREATOR : Parcelable.Creator<SuccessCardBindingResult> {
        override fun createFromParcel(parcel: Parcel): SuccessCardBindingResult {
            // The non-null assertion throws if the parcel holds a null string; writeToParcel
            // always writes the non-null digits, so a round trip restores them.
            return SuccessCardBindingResult(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SuccessCardBindingResult?> {
            return arrayOfNulls(size)
        }
    }
}
