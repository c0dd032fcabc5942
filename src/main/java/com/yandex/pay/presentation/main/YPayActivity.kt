/*
 * The payment activity keeps no logic of its own. It hands every dependency-providing property to
 * an ExternalYPayActivityDelegate, along with its create, pause and resume-fragments callbacks.
 * Each lifecycle override calls super first and only then the delegate. Components, insets and
 * feature stores are therefore all resolved through that one delegate instance.
 */
package com.yandex.pay.presentation.main

import android.os.Bundle

import com.yandex.pay.base.presentation.activity.insets.InsetsController
import com.yandex.pay.base.presentation.activity.insets.InsetsOwner
import com.yandex.pay.base.presentation.activity.localization.LocalizedActivity
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import com.yandex.pay.core.di.feature.FeaturesComponentsStoreProvider
import com.yandex.pay.core.di.feature.ProjectFeatureDependencies
import com.yandex.pay.core.di.feature.ProjectFeatureDependenciesProvider
import com.yandex.pay.di.activity.YPayActivityComponent

internal class YPayActivity :
    LocalizedActivity(),
    InsetsOwner,
    IActivityComponentHost<YPayActivityComponent>,
    ProjectFeatureDependenciesProvider,
    FeaturesComponentsStoreProvider {

    /**
     * Created during field initialization, before onCreate runs, with this activity passed in;
     * every delegated property below reads from this single instance.
     */
    private val activityDelegate = ExternalYPayActivityDelegate(this)

    override val insetsController: InsetsController by activityDelegate::insetsController

    /**
     * The delegate's component is declared as ExternalYPayActivityComponent, so delegating here
     * requires that type to be a subtype of YPayActivityComponent.
     */
    override val component: YPayActivityComponent by activityDelegate::component

    override val projectFeatureDependencies: ProjectFeatureDependencies
        by activityDelegate::projectFeatureDependencies

    override val featuresComponentsStore: FeaturesComponentsStore
        by activityDelegate::featuresComponentsStore

    /**
     * Delegate setup runs after super.onCreate, so the localized base activity has finished its
     * own creation first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityDelegate.onCreate()
    }

    /**
     * The base pause completes before the delegate reacts; this is the counterpart of
     * onResumeFragments below.
     */
    override fun onPause() {
        super.onPause()
        activityDelegate.onPause()
    }

    /**
     * Uses onResumeFragments rather than onResume, so the delegate runs only after attached
     * fragments have resumed.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        activityDelegate.onResumeFragments()
    }
}
