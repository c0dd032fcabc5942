/*
 * Dagger scope: a marked binding has one instance per scoped component.
 */
package com.yandex.pay.core.di.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
