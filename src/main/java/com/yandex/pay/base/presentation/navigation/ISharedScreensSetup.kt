package com.yandex.pay.base.presentation.navigation

/**
 * The screens that the SDK's flows share with the base features' flows (the 3DS screen of the
 * continuous card input takes it). Its members come with the view model that reads them.
 */
internal interface ISharedScreensSetup
