package com.yandex.pay.presentation.properties

import com.yandex.pay.base.presentation.navigation.ISharedScreensSetup
import javax.inject.Inject

/**
 * Holds no state, as VariantScreensProviderImpl beside it.
 */
internal class SharedScreensSetupImpl @Inject constructor() : ISharedScreensSetup
