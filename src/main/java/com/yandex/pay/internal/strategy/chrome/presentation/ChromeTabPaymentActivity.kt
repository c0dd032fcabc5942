/*
 * Hosts the Custom Tabs payment page and returns its outcome to the calling activity. onCreate
 * opens the payment URL in the chosen browser package once. Every later resume after a pause or
 * recreation reports RESULT_CANCELED. A result link delivered through onNewIntent is parsed by
 * UriResultParser and returned as RESULT_FIRST_USER, with the parsed result stored under
 * "result_key".
 */
package com.yandex.pay.internal.strategy.chrome.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ChromeTabPaymentActivity : AppCompatActivity() {

    /**
     * Stays false through the first resume right after onCreate, so the resume check does not
     * cancel before the tab has even covered this activity.
     */
    private var wasPaused = false

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without data is ignored, and the activity keeps waiting for a result or a
        // cancelling resume.
        val data: Uri = intent.data ?: return
        parsePaymentResult(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val url = intent.getStringExtra("payment_url") ?: run {
            finish()
            return
        }

        // A restored instance does not reopen the tab, and the resume check below treats it as
        // already returned from the browser.
        if (savedInstanceState == null) {
            val browserPackageName = intent.getStringExtra("browser_package_name")
            openLinkInChromeTabs(url, browserPackageName)
        }

        // Resumed again without a result link: the tab was closed, treat as cancellation
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The isFinishing check matters when onNewIntent has already called
                // parsePaymentResult before this resume. Without it, RESULT_CANCELED would
                // overwrite the parsed result.
                if (!isFinishing && (wasPaused || savedInstanceState != null)) {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }
    }

    private fun openLinkInChromeTabs(url: String, browserPackageName: String?) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent
            .intent
            .putExtra(
                Intent.EXTRA_REFERRER,
                Uri.parse("android-app://$packageName")
            )
        // When the package is null, the system resolves the browser itself.
        customTabsIntent.intent.setPackage(browserPackageName)
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    private fun parsePaymentResult(data: Uri) = setResult(
        RESULT_FIRST_USER,
        UriResultParser.convertResult(data).buildIntentWith()
    ).also {
        finish()
    }

    private fun Parcelable.buildIntentWith(): Intent =
        Intent().apply { putExtra("result_key", this@buildIntentWith) }
}
