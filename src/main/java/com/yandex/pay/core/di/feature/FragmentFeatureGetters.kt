/*
 * Method forms of the fragment's two feature properties, each found through ComponentFinder.
 */
package com.yandex.pay.core.di.feature

import androidx.fragment.app.Fragment

fun Fragment.getProjectFeatureDependencies(): ProjectFeatureDependencies = projectFeatureDependencies

fun Fragment.getFeaturesComponentsStore(): FeaturesComponentsStore = featuresComponentsStore
