package com.yandex.pay.base.core.models.common

/**
 * A cookie in Set-Cookie form, e.g. "Session_id=...".
 */
internal data class Cookie(val value: String)
