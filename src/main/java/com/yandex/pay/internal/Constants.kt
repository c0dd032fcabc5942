/*
 * Shared string constants used as extra and lookup names, plus a log tag; RESULT_KEY, for example,
 * names the Intent extra that InternalResultStrategy reads the YPayResult from.
 */
package com.yandex.pay.internal

internal object Constants {
    const val PAYMENT_URL_EXTRA_KEY = "payment_url"
    const val PAYMENT_DATA_EXTRA_KEY = "payment_data"
    const val THEME_OVERLAY_EXTRA_KEY = "theme_overlay"
    const val LOCALE_OVERLAY_EXTRA_KEY = "locale_overlay"
    const val PACKAGE_NAME_KEY = "package_name"
    const val CLIENT_MODELS_VERSION_KEY = "client_models_version"
    const val BROWSER_PACKAGE_NAME_KEY = "browser_package_name"
    const val LOG_TAG = "YANDEX_PAY"
    const val META_CLIENT_ID = "com.yandex.auth.CLIENT_ID"
    const val RESULT_KEY = "result_key"
}
