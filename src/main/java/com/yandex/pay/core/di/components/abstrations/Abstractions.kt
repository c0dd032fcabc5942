package com.yandex.pay.core.di.components.abstrations

/**
 * The activity that holds the component its screens take their own components from.
 */
interface IActivityComponentHost<T> {
    val component: T
}

interface IComponentFactory<T> {
    fun create(): T
}
