package com.yandex.pay.wigets.button

/** @suppress The pay button's store posts no one-off effects. */
sealed interface YPayButtonSideEffect
