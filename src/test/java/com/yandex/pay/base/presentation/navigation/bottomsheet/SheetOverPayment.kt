package com.yandex.pay.base.presentation.navigation.bottomsheet

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.listenBottomSheetResult
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import com.yandex.pay.presentation.main.GamePurchase
import com.yandex.pay.presentation.main.YPayActivity
import org.junit.After

/**
 * The set-up of the tests of the bottom sheet over the payment activity: the game's purchase on the stand-in backend,
 * with [Below] for the first card's screen, which the sheet's results reach.
 */
internal abstract class SheetOverPayment {
    protected val results = mutableListOf<BottomSheetResult>()
    protected val purchase = GamePurchase({ Below(results) }) { !it.endsWith("CardInputReturnVariantFragment") }

    /** The screen below the sheet (in place of the first card's screen). */
    class Below(private val results: MutableList<BottomSheetResult>) : Fragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            listenBottomSheetResult { results += it }
        }
    }

    @After
    fun stop() = purchase.stop()

    protected fun idleUntil(done: () -> Boolean) = purchase.idleUntil(done = done)

    /** The game's purchase opens the payment activity, which loads the payment and shows the first card's screen. */
    protected fun paymentActivity(): YPayActivity {
        val activity = purchase.open("coins_small")
        idleUntil { pageHost(activity).childFragmentManager.primaryNavigationFragment is Below }
        return activity
    }

    protected fun pageHost(activity: YPayActivity) = purchase.host(activity)

    protected fun sheet(activity: YPayActivity) =
        pageHost(activity).childFragmentManager.fragments.filterIsInstance<BottomSheetNavFragment>().firstOrNull()

    /** The screen that the sheet shows. */
    protected fun sheetScreen(activity: YPayActivity): Fragment? =
        (sheet(activity)?.childFragmentManager?.findFragmentById(R.id.ypay_bottom_sheet_container) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment
}
