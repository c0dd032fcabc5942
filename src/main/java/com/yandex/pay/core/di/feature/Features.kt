package com.yandex.pay.core.di.feature

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import java.lang.ref.WeakReference

/** A pluggable feature of the payment form. */
interface Feature

/** The DI component of a feature. */
interface FeatureComponent

fun interface FeatureComponentFactory<F : Feature, C : FeatureComponent, D> {
    fun create(dependencies: D): C
}

/** Builds a feature for the activity. */
fun interface FeatureFactory {
    fun create(): Feature
}

/** Adds a feature's own graph to the activity's navigation graph. */
fun interface FeatureNavigationProvider {
    fun provideFeatureNavGraph(navController: NavController): NavGraph
}

/**
 * The feature components alive in the activity, by feature; the store does not keep them alive.
 */
class FeaturesComponentsStore {
    val weakStore: MutableMap<Class<out Feature>, WeakReference<FeatureComponent>> = HashMap()
}

interface FeaturesComponentsStoreProvider {
    val featuresComponentsStore: FeaturesComponentsStore
}

/** What the project hands its features; each feature casts it to the dependencies it needs. */
interface ProjectFeatureDependencies

interface ProjectFeatureDependenciesProvider {
    val projectFeatureDependencies: ProjectFeatureDependencies
}

/**
 * The factories of the features that the project offers, by feature.
 */
class FeaturesFactoriesHolder(val features: Map<Class<out Feature>, FeatureFactory>) {

    @JvmName("featuresMap")
    fun getFeatures(): Map<Class<out Feature>, FeatureFactory> = features
}
