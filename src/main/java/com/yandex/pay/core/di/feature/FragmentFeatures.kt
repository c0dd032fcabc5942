package com.yandex.pay.core.di.feature

import androidx.fragment.app.Fragment
import com.yandex.pay.core.di.components.ComponentFinder

/** The dependencies that the fragment's host offers features. */
val Fragment.projectFeatureDependencies: ProjectFeatureDependencies
    get() = ComponentFinder.find(ProjectFeatureDependenciesProvider::class.java, this).projectFeatureDependencies

/** The store of feature components of the fragment's host. */
val Fragment.featuresComponentsStore: FeaturesComponentsStore
    get() = ComponentFinder.find(FeaturesComponentsStoreProvider::class.java, this).featuresComponentsStore
