/*
 * Declares the sign-in feature's Dagger component and an object that builds it. The component is
 * built from InitAuthDependencies and the internal AuthFeatureModule. It exposes the AuthFeature
 * and a view model factory for AuthViewModel, and @Singleton ties the scoped bindings to one
 * component instance.
 */
package com.yandex.pay.feature.auth.impl.internal.di

import com.yandex.pay.core.di.feature.FeatureComponent
import com.yandex.pay.core.di.feature.FeatureComponentFactory
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.impl.api.dependencies.InitAuthDependencies
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(dependencies = [InitAuthDependencies::class], modules = [AuthFeatureModule::class])
internal interface AuthFeatureComponent : FeatureComponent {

    val feature: AuthFeature

    val authViewModelFactory: IViewModelFactory<AuthViewModel>

    @Component.Factory
    interface Factory {
        // The only input is InitAuthDependencies. Everything else comes from the module or from
        // constructor injection.
        fun create(initAuthDependencies: InitAuthDependencies): AuthFeatureComponent
    }
}

/**
 * create() builds a fresh component on every call, so singletons are shared only within one
 * returned component.
 */
internal object AuthFeatureComponentFactory :
    FeatureComponentFactory<AuthFeature, AuthFeatureComponent, InitAuthDependencies> {
    override fun create(dependencies: InitAuthDependencies): AuthFeatureComponent =
        DaggerAuthFeatureComponent.factory().create(dependencies)
}
