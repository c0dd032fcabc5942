package com.yandex.pay.base.presentation.navigation.bottomsheet.extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

private const val BOTTOM_SHEET_RESULT_KEY = "ypay_bottom_sheet_result"

/**
 * A bottom sheet's screen whose flow closes the sheet with a result of type [T].
 */
internal interface BottomSheetResultSetter<T : BottomSheetResult> {

    fun Fragment.setBottomSheetResult(result: T) = requireActivity().setBottomSheetResult(result)
}

/** Hands [result] to the screen below the sheet: it gets it once it is started. */
internal fun FragmentActivity.setBottomSheetResult(result: BottomSheetResult) =
    supportFragmentManager.setFragmentResult(BOTTOM_SHEET_RESULT_KEY, bundleOf(BOTTOM_SHEET_RESULT_KEY to result))

/** [listener] gets each result that a bottom sheet hands back while this fragment is started. */
internal fun Fragment.listenBottomSheetResult(listener: (BottomSheetResult) -> Unit) =
    requireActivity().supportFragmentManager.setFragmentResultListener(BOTTOM_SHEET_RESULT_KEY, this) { _, bundle ->
        bundle.getParcelable<BottomSheetResult>(BOTTOM_SHEET_RESULT_KEY)?.let(listener)
    }
