package com.garbevel.nsGooglePlay

import java.nio.charset.Charset

internal const val TAG = "NsGooglePlay"

/**
 * The charset in which the Ns* holders hand text to native code.
 */
val localizedItemsEncoding: Charset = Charsets.UTF_8
