package com.yandex.pay.presentation.main

/**
 * The payment activity's store state: the activity renders nothing of its own.
 */
internal class YPayActivityState
