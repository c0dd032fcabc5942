package com.yandex.pay.core.di.context

import javax.inject.Qualifier

/**
 * Marks the application's Context.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
