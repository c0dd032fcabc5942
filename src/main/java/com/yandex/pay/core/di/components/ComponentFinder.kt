package com.yandex.pay.core.di.components

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object ComponentFinder {

    /**
     * The nearest of the fragment, its parents and its activity that is a [T].
     */
    fun <T> find(type: Class<T>, fragment: Fragment): T {
        var current: Fragment? = fragment
        while (current != null) {
            if (type.isInstance(current)) return type.cast(current)
            current = current.parentFragment
        }
        val activity = fragment.requireActivity()
        return if (type.isInstance(activity)) type.cast(activity) else error("No ${type.name} holds ${fragment.javaClass.name}")
    }
}

/**
 * Keeps components in the view-model store of their owner, so they live as long as it does.
 */
class ComponentHolder : ViewModel() {
    val components = HashMap<String, Any>()
}

/**
 * The owner's [T], created by [factory] the first time it is needed there and kept as long as the
 * owner; screens scoped to the same owner share it.
 */
inline fun <reified T : Any> ViewModelStoreOwner.scopedComponent(noinline factory: () -> T): Lazy<T> =
    lazy { component(this, T::class.java, factory) }

inline fun <reified T : Any> scopedComponent(owner: ViewModelStoreOwner, noinline factory: () -> T): ReadOnlyProperty<Any?, T> {
    val lazy = owner.scopedComponent(factory)
    return ReadOnlyProperty { _: Any?, _: KProperty<*> -> lazy.value }
}

fun <T : Any> component(owner: ViewModelStoreOwner, type: Class<T>, factory: () -> T): T {
    val holder = ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory())[ComponentHolder::class.java]
    return type.cast(holder.components.getOrPut(type.name, factory))
}
