/*
 * Checks that Back, on a navigator whose NavController is built bare with no graph and so has
 * nothing to pop, finishes the activity with RESULT_CANCELED.
 */
package com.yandex.pay.core.navigation

import android.app.Activity
import androidx.navigation.NavController
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FullscreenNavigatorTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val navigator = FullscreenNavigator(FullscreenNavigatorSettings({ activity }, NavController(activity)))

    @Test
    fun backWithNothingBehindCancels() {
        navigator.applyCommand(FullscreenCommand.Back)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
