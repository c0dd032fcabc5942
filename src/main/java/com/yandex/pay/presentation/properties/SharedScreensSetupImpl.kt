package com.yandex.pay.presentation.properties

import com.yandex.pay.base.presentation.navigation.ISharedScreensSetup
import javax.inject.Inject

/** The payment's setup of the shared screens; it holds nothing. */
internal class SharedScreensSetupImpl @Inject constructor() : ISharedScreensSetup
