package com.yandex.pay.base.presentation.activity.bottomsheet

/**
 * A bottom sheet's screen that is told when the sheet is closed.
 */
internal interface BottomSheetCloseInterceptor {
    fun onCloseBottomSheet()
}
