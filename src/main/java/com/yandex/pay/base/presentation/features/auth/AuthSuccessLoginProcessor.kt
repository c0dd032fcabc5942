package com.yandex.pay.base.presentation.features.auth

/**
 * What a screen does once the user has signed in: the activity graph binds the flow's own form.
 */
internal interface AuthSuccessLoginProcessor {
    fun onSuccessLogin()
}
