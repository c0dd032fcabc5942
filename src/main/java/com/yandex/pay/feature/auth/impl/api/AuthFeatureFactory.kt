/*
 * Supplies the auth feature object, building its DI component once per factory and keeping it in
 * this instance. The component is also shared through the dependencies' weak components store,
 * keyed by the AuthFeature class. That way AuthFragment, which looks up the same key, reuses the
 * same component while it is still reachable.
 */
package com.yandex.pay.feature.auth.impl.api

import com.yandex.pay.core.di.feature.FeatureComponent
import com.yandex.pay.core.di.feature.FeatureComponentFactory
import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.impl.api.dependencies.InitAuthDependencies
import com.yandex.pay.feature.auth.impl.internal.di.AuthFeatureComponent
import com.yandex.pay.feature.auth.impl.internal.di.AuthFeatureComponentFactory
import java.lang.ref.WeakReference
import javax.inject.Provider

class AuthFeatureFactory(
    private val dependenciesProvider: Provider<InitAuthDependencies>,
) : FeatureFactory {
    /**
     * Null until the first create; afterwards it holds a strong reference, so the weak store entry
     * can't be collected while this factory is reachable.
     */
    private var authFeatureComponent: AuthFeatureComponent? = null

    /**
     * After the first call this returns the cached component's feature without calling the
     * provider again.
     */
    override fun create(): AuthFeature = authFeatureComponent?.feature ?: createAuthFeature()

    private fun createAuthFeature(): AuthFeature {
        // The provider is only consulted on the path with no cached component.
        val dependencies = dependenciesProvider.get()
        val featuresComponentsStore = dependencies.featuresComponentsStore
        val factory: FeatureComponentFactory<AuthFeature, AuthFeatureComponent, InitAuthDependencies> =
            AuthFeatureComponentFactory

        // Reuse the component kept in the weak store, or create and store a new one
        val component = featuresComponentsStore.weakStore[AuthFeature::class.java]?.get() as? AuthFeatureComponent
            ?: factory.create(dependencies).also {
                // A cleared reference or an entry of another type falls through to building a
                // fresh component, which replaces the entry.
                featuresComponentsStore.weakStore[AuthFeature::class.java] = WeakReference<FeatureComponent>(it)
            }

        return component.also { authFeatureComponent = it }.feature
    }
}
