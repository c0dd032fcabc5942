package com.yandex.pay.base.presentation.navigation

/**
 * The app's setup of the screens that the SDK's flows share, handed to the continuous variant's
 * 3DS screen; no member of it is read.
 */
internal interface ISharedScreensSetup
