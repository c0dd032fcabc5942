package com.yandex.pay.base.presentation.features.payment.split.splitinfo

/**
 * The split info sheet posts no one-off effects: its buttons go through the router.
 */
internal sealed interface SplitInfoSideEffect
