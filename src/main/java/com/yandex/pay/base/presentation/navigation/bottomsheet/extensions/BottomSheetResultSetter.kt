package com.yandex.pay.base.presentation.navigation.bottomsheet.extensions

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

/**
 * A bottom sheet's screen whose flow closes the sheet with a result of type [T].
 */
internal interface BottomSheetResultSetter<T : BottomSheetResult>
