package com.yandex.pay.base.data.repositories.nfc

import android.content.SharedPreferences
import javax.inject.Inject

/** Whether the user has seen the NFC scan hint of the card form; kept in the session's preferences. */
internal class PopupNfcHintCache @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) {
    var isPopupNfcHintShowed: Boolean
        get() = sharedPreferences.getBoolean(KEY, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY, value).apply()

    private companion object {
        const val KEY = "POPUP_NFC_HINT_SHOWED"
    }
}
