package com.yandex.pay.core.widgets.layouts.coroutunes

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A layout with a coroutine scope on the main thread that lives while the layout is attached to
 * a window.
 */
open class CoroutinesConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var scope: CoroutineScope? = null

    fun getScope(): CoroutineScope =
        scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            scope = it
            onScopeCreated(it)
        }

    /** Called once for each scope that the layout creates. */
    protected open fun onScopeCreated(coroutineScope: CoroutineScope) = Unit

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope?.cancel()
        scope = null
    }
}
