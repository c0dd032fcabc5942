/*
 * Builds an AppCompatActivity under Robolectric, inflates the payment activity layout into it, and
 * attaches NetworkSnackbarController with a NetworkSnackbarViewModel fed by
 * ConnectionProviderImpl. The test then drives the single network callback registered with the
 * shadow ConnectivityManager. It checks the snackbar title on loss, its removal after the network
 * returns, and that pausing the activity leaves no callback registered.
 */
package com.yandex.pay.base.presentation.activity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarController
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment activity's network snackbar shows while the device has lost its network, and goes when it is back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkSnackbarTest {

    private val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
        // Main-immediate work runs in place on the calling thread; the other dispatchers are
        // delegated.
        override val mainImmediate = Dispatchers.Unconfined
    }

    @Test
    fun theSnackbarFollowsTheNetwork() {
        val activityController = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = activityController.get()
        // The theme is set before create, because the AppCompat activity and its views need an
        // AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activityController.create()
        val binding = YpayActivityBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        // One provider instance serves both connection parameters of the view model.
        val connection = ConnectionProviderImpl(activity)
        val viewModel = NetworkSnackbarViewModel(
            DefaultStoreConfig(DefaultCoroutineScopes(dispatchers), dispatchers),
            FullscreenRouterImpl(DefaultCoroutineScopes(dispatchers), emptyMap()),
            connection,
            connection,
        )
        // The controller is added as an observer before start and resume, so it sees those
        // lifecycle events.
        activity.lifecycle.addObserver(NetworkSnackbarController(activity, binding, viewModel))
        activityController.start().resume()
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(connectivityManager)
        // single() also requires exactly one registered callback.
        val callback = connectivity.networkCallbacks.single()
        val network = connectivityManager.activeNetwork!!

        callback.onLost(network)
        // Runs the main looper's queued work, so the view changes posted after the loss are
        // applied before the check.
        shadowOf(Looper.getMainLooper()).idle()
        val title = activity.findViewById<TextView>(R.id.ypay_snackbar_title)!!
        assertEquals(activity.getString(com.yandex.pay.core.strings.R.string.ypay_payment_error_network), title.text)

        callback.onAvailable(network)
        // Runs main looper work that falls due within the next second, so delayed hide work also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The snackbar's view is gone from the hierarchy.
        assertEquals(null, activity.findViewById<TextView>(R.id.ypay_snackbar_title))

        activityController.pause()
        // Pausing the activity removes the registered callback.
        assertTrue(connectivity.networkCallbacks.isEmpty())
    }
}
