package com.yandex.pay.feature.webview.impl.bottomsheet

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet that holds a web page: while the page is scrolled down, a drag scrolls the page
 * instead of moving the sheet.
 */
internal class WebViewBottomSheetBehavior<V : View> : BottomSheetBehavior<V>() {

    var webView: BottomSheetWebView? = null

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (webView?.canScrollVertically(-1) == true) return false
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
