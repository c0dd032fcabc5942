/*
 * Activities extending this class get a base context whose configuration carries the locale and
 * theme set on YPay. attachBaseContext routes the incoming context through
 * createOverrideConfigurationContext, which maps the locale to a language code and the theme to a
 * night-mode value. createConfig then builds the replacement context from these values.
 */
package com.yandex.pay.base.presentation.activity.localization

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.yandex.pay.YPay
import com.yandex.pay.base.mappers.toAppCompatDelegateEnum
import com.yandex.pay.base.mappers.toLanguageCode
import com.yandex.pay.core.strings.LanguageCode
import java.util.Locale

public open class LocalizedActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(createOverrideConfigurationContext(newBase))
    }

    private fun createOverrideConfigurationContext(context: Context): Context {
        val languageCode = YPay.locale.toLanguageCode()
        val theme = YPay.theme.toAppCompatDelegateEnum()
        return createConfig(context, languageCode, theme)
    }

    // Applies the SDK locale and night mode to the base context of the activity
    private fun createConfig(
        context: Context,
        languageCode: LanguageCode?,
        nightMode: Int
    ): Context {
        val configuration = context.resources.configuration

        // A null language code keeps the system locale; otherwise the process-wide default locale
        // is replaced too, not just this context's.
        if (languageCode != null) {
            val locale = Locale(languageCode.code)
            Locale.setDefault(locale)
            configuration.setLocale(locale)
        }

        delegate.localNightMode = nightMode
        return context.createConfigurationContext(configuration)
    }
}
