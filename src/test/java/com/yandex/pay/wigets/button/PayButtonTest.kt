/*
 * Checks the pay button the way a host app would see it. Every test builds its button through
 * button(), which places it in a fresh Robolectric activity at a chosen width. button() then
 * applies a colour scheme, a cashback personalization and a content state, and runs the main
 * looper before the assertions read the binding's views. The tests cover the width level picked at
 * 360, 240 and 120dp with the texts each level shows, the text colour of each scheme, the error
 * message at wide and narrow widths, and the checkout configurator's titles.
 */
package com.yandex.pay.wigets.button

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.pay.base.button.CheckoutAdaptiveConfigurator
import com.yandex.pay.wigets.button.models.ContentWidthLevel
import com.yandex.pay.wigets.button.properties.YPayButtonCashback
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Config swaps in a plain Application, so these tests run without the module's own application
 * class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayButtonTest {

    /** A button [widthDp] wide and 52dp high (the average height), drawn as a host app lays it out. */
    private fun button(
        widthDp: Int,
        scheme: YPayButtonColorScheme = YPayButtonColorScheme.LIGHT,
        checkout: Boolean = false,
        state: YPayButtonState.ContentState = YPayButtonState.ContentState.CONTENT,
    ): YPayButton {
        // Each call gets its own activity, so a button's width never depends on buttons built
        // earlier in the same test.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Sizes are given in dp and turned into pixels with this density: at density 2.0 a 240dp
        // button is laid out 480 x 104 px.
        val density = activity.resources.displayMetrics.density
        val button = YPayButton(activity)
        activity.setContentView(FrameLayout(activity).apply {
            addView(button, FrameLayout.LayoutParams((widthDp * density).toInt(), (52 * density).toInt()))
        })
        // The checkout configurator is swapped in before the scheme, personalization and state are
        // set, so the rest of the setup runs with it in place.
        if (checkout) button.configurator = CheckoutAdaptiveConfigurator(button.binding)
        button.setButtonColorScheme(scheme)
        // The subtitles asserted below both end with this cashback value, "5%".
        button.initPersonalization(YPayButtonPersonalization(YPayButtonCashback("5%"), hasSplit = true))
        button.changeContentState(state)
        // Runs the tasks queued on the main thread during setup, so the assertions see the button
        // after they have run.
        ShadowLooper.idleMainLooper()
        return button
    }

    private val YPayButton.title get() = binding.textTitle
    private val YPayButton.subtitle get() = binding.textSubtitle

    @Test
    fun eachWidthShowsItsLevelsTexts() {
        with(button(360)) {
            assertEquals(ContentWidthLevel.MAX, configurator.contentWidthLevel)
            assertEquals("Pay with", title.text.toString())
            assertTrue(subtitle.text.toString().startsWith("Cashback N points or in split: 5%"))
        }
        with(button(240)) {
            assertEquals(ContentWidthLevel.MEDIUM, configurator.contentWidthLevel)
            assertEquals("Pay with", title.text.toString())
            // At 240dp the subtitle drops the leading "Cashback " that the 360dp text starts with,
            // but it is still shown.
            assertTrue(subtitle.isShown && subtitle.text.toString() == "N points or in split: 5%")
        }
        with(button(120)) {
            assertEquals(ContentWidthLevel.MIN, configurator.contentWidthLevel)
            // assertFalse on VISIBLE passes whether the view is INVISIBLE or GONE, so this does
            // not pin which of the two the MIN level uses.
            assertFalse(title.visibility == View.VISIBLE)
            assertFalse(subtitle.visibility == View.VISIBLE)
        }
    }

    @Test
    fun theSchemeSetsTheTextColour() {
        // 0xFF212121 is a Long literal in Kotlin because it exceeds Int.MAX_VALUE; toInt() keeps
        // the low 32 bits, giving the ARGB int that currentTextColor returns.
        val dark = 0xFF212121.toInt()
        val light = 0xFFFFFFFF.toInt()
        assertEquals(dark, button(360, YPayButtonColorScheme.LIGHT).title.currentTextColor)
        assertEquals(light, button(360, YPayButtonColorScheme.DARK).title.currentTextColor)
        // Outside night mode the system scheme draws the button dark.
        assertEquals(light, button(360, YPayButtonColorScheme.SYSTEM).title.currentTextColor)
    }

    @Test
    fun anErrorSaysAsMuchAsTheWidthAllows() {
        val max = button(360, state = YPayButtonState.ContentState.ERROR)
        // At 360dp the long error text is shown and the data container is hidden; at 120dp only
        // the short "Error" is shown.
        assertEquals("Something went wrong", max.binding.textErrorMessage.text.toString())
        assertFalse(max.binding.containerData.visibility == View.VISIBLE)
        assertEquals("Error", button(120, state = YPayButtonState.ContentState.ERROR).binding.textErrorMessage.text.toString())
    }

    @Test
    fun theCheckoutButtonHasItsOwnTitles() {
        val max = button(360, checkout = true)
        // The expected title comes from the string resource rather than a literal, so this still
        // passes if that resource's wording changes.
        assertEquals(max.context.getString(com.yandex.pay.core.strings.R.string.ypay_payment_button_checkout_title_long), max.title.text.toString())
        assertFalse(button(120, checkout = true).title.visibility == View.VISIBLE)
    }
}
