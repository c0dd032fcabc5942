package com.yandex.pay.core.di.context

import javax.inject.Qualifier

/** Marks the application's context. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
