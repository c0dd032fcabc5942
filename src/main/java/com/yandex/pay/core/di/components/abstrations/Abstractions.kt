package com.yandex.pay.core.di.components.abstrations

/**
 * The activity that holds the component its screens take their own components from.
 */
interface IActivityComponentHost {
    val component: Any
}

interface IComponentFactory<T> {
    fun create(): T
}
