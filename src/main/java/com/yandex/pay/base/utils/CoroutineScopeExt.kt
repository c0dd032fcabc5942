package com.yandex.pay.base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job

/** A scope that ends with this one, and whose failures stay in it. */
fun CoroutineScope.subScope(): CoroutineScope = CoroutineScope(coroutineContext + SupervisorJob(coroutineContext.job))
