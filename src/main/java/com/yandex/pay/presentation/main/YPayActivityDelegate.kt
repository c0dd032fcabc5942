/*
 * Runs the payment activity's lifecycle for an AppCompatActivity. onCreate first parses the launch
 * intent into Args. If any required extra is missing, it sets a failure result and finishes before
 * inflating anything. Otherwise it inflates the layout, registers the snackbar and insets
 * observers, starts view model features, and builds the navigation graph from the component's
 * feature providers. Several lazy fields read binding, so they must not be touched before onCreate
 * sets it. onResumeFragments and onPause check whether args was set, so an activity that finished
 * early skips the view model.
 */
package com.yandex.pay.presentation.main

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.Metadata
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.YPayResult
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.presentation.activity.insets.ActivityInsetsController
import com.yandex.pay.base.presentation.activity.insets.InsetsController
import com.yandex.pay.base.presentation.activity.insets.InsetsOwner
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarController
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel
import com.yandex.pay.base.presentation.activity.snackbar.SnackbarHolder
import com.yandex.pay.bolt.R
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import com.yandex.pay.core.di.feature.FeaturesComponentsStoreProvider
import com.yandex.pay.core.di.feature.ProjectFeatureDependencies
import com.yandex.pay.core.di.feature.ProjectFeatureDependenciesProvider
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.activity.intentparser.BoltSessionKeyParser
import com.yandex.pay.presentation.activity.intentparser.ConfigDataIntentParser
import com.yandex.pay.presentation.activity.intentparser.PaymentDataIntentParser
import com.yandex.pay.presentation.navigation.BoltNavigator

/**
 * Implements the dependency and component-store provider interfaces by forwarding to the abstract
 * component that subclasses supply.
 */
internal abstract class YPayActivityDelegate(
    private val activity: AppCompatActivity
) : InsetsOwner, IActivityComponentHost<YPayActivityComponent>, ProjectFeatureDependenciesProvider,
    FeaturesComponentsStoreProvider {

    /**
     * Assigned only when parseArgs succeeds; whether it is initialized is the flag later lifecycle
     * callbacks use to tell a valid launch from one that finished early.
     */
    protected lateinit var args: Args
    /**
     * Stored in the activity's ViewModelStore, so it survives configuration changes; the factory
     * receives the intent extras and builds the instance from the component's factory with the
     * SavedStateHandle.
     */
    protected val viewModel: YPayActivityViewModel by ViewModelLazy(
        YPayActivityViewModel::class,
        { activity.viewModelStore },
        {
            ViewModelSavedStateFactory(activity, activity.intent.extras) { savedStateHandle: SavedStateHandle ->
                component.activityViewModelFactory.create(savedStateHandle)
            }
        },
        { activity.defaultViewModelCreationExtras }
    )

    private val sessionKeyParser: BoltSessionKeyParser = BoltSessionKeyParser(activity)
    private val configDataIntentParser: ConfigDataIntentParser = ConfigDataIntentParser(activity)
    private val paymentDataIntentParser: PaymentDataIntentParser = PaymentDataIntentParser(activity)

    private val networkSnackbarViewModel: NetworkSnackbarViewModel by ViewModelLazy(
        NetworkSnackbarViewModel::class,
        { activity.viewModelStore },
        {
            // The SavedStateHandle is ignored; this view model is built from the component factory
            // with no saved state.
            ViewModelSavedStateFactory(activity, activity.intent.extras) { _: SavedStateHandle ->
                component.networkSnackbarViewModelFactory.create()
            }
        },
        { activity.defaultViewModelCreationExtras }
    )

    /**
     * Lazy because it needs binding, which exists only after onCreate inflates the layout.
     */
    private val networkSnackbarController: NetworkSnackbarController by lazy {
        NetworkSnackbarController(activity, binding, networkSnackbarViewModel)
    }

    private lateinit var binding: YpayActivityBinding

    private val navigator: BoltNavigator by lazy {
        BoltNavigator(
            FullscreenNavigatorSettings(
                activityProvider = { activity },
                navController = navController
            )
        )
    }

    /**
     * Reading this before binding is set would throw, since it uses binding.root; onCreate
     * registers it as a lifecycle observer only after inflation.
     */
    override val insetsController: InsetsController by lazy {
        ActivityInsetsController(
            window = activity.window,
            rootView = binding.root,
            coroutineScope = activity.lifecycleScope
        )
    }

    private val snackbarHolder: SnackbarHolder by lazy {
        SnackbarHolder(binding.root, activity.lifecycleScope, viewModel.snackbarDataObserver)
    }

    /**
     * The component itself serves as the project feature dependencies.
     */
    override val projectFeatureDependencies: ProjectFeatureDependencies by lazy { component }

    override val featuresComponentsStore: FeaturesComponentsStore by lazy {
        component.featuresComponentsStore
    }

    fun onCreate() {
        // A null result means the activity is already finishing with a failure result, so no
        // layout, observers or graph are set up.
        args = parseArgs() ?: return

        binding = YpayActivityBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        activity.lifecycle.addObserver(networkSnackbarController)
        activity.lifecycle.addObserver(insetsController)

        with(viewModel) {
            updateConfiguration(activity.resources.configuration)
            initNfcFeature(activity.lifecycle)
            initBankSdkFeature()
        }

        // Runs after inflation because the holder reads binding.root and the view model's snackbar
        // observer.
        snackbarHolder.consumeSnackbars()
        // The returned NavController is not used here; what matters is that the call assigns the
        // graph.
        createGraph()
    }

    /**
     * Skipped when args was never set, so an activity finishing after a failed parse never calls
     * onResume on the view model.
     */
    fun onResumeFragments() {
        if (::args.isInitialized) {
            viewModel.onResume(navigator)
        }
    }

    fun onPause() {
        if (::args.isInitialized) {
            viewModel.onPause()
        }
    }

    fun createBankSdkComponent(): LifecycleEventObserver? {
        return viewModel.createBankSdkComponent()
    }

    private fun parseArgs(): Args? {
        // Internal dependencies are optional and read before any check. The required extras are
        // checked in order: session key, config, payment data. The first missing one decides the
        // failure message, and later ones are not read.
        val internalDependencies = configDataIntentParser.internalDependencies
        val sessionId = sessionKeyParser.sessionKey
        if (sessionId == null) {
            finishWithReason("session_key_extra_key not provided in extras")
            return null
        }
        val payConfig = configDataIntentParser.payConfig
        if (payConfig == null) {
            finishWithReason("config_extra_key not provided in extras")
            return null
        }
        val paymentData = paymentDataIntentParser.paymentData
        if (paymentData == null) {
            finishWithReason("payment_data_extra_key not provided in extras")
            return null
        }
        return Args(sessionId, payConfig, internalDependencies, paymentData)
    }

    private fun createGraph(): NavController {
        val navController = navController
        // Starts from the XML graph, then adds one destination for each entry in both component
        // collections.
        val navGraph = navController.navInflater.inflate(R.navigation.ypay_pay_graph)
        // Add destinations
        val navigationFeatures = component.navigation()
        for (entry in navigationFeatures) {
            val feature = entry.value
            navGraph.addDestination(feature.provideFeaturesGraph(navController))
        }
        val featuresNavigation = component.featuresNavigation()
        for (navProvider in featuresNavigation) {
            navGraph.addDestination(navProvider.provideFeatureNavGraph(navController))
        }
        // Set before the graph is assigned, because assigning a graph to a NavController navigates
        // to its start destination.
        navGraph.setStartDestination(startDestination)
        navController.graph = navGraph
        return navController
    }

    /**
     * Looked up on every access rather than cached; the cast throws if the container does not hold
     * a NavHostFragment.
     */
    private val navController: NavController
        get() {
            val navHostFragment = activity.supportFragmentManager.findFragmentById(
                binding.ypayContainer.id
            ) as NavHostFragment
            return navHostFragment.navController
        }

    private fun finishWithReason(reason: String) {
        val data = getFailureWithReasonIntent(reason)
        // Result code 1 reports the failure to the caller
        activity.setResult(1, data)
        activity.finish()
    }

    /**
     * Packs the message into a YPayResult.Failure under the result_key extra, so the caller can
     * read why the launch failed.
     */
    private fun getFailureWithReasonIntent(reason: String): Intent {
        return Intent().apply {
            putExtra(
                "result_key",
                YPayResult.Failure(
                    errorMsg = reason,
                    metadata = Metadata(value = "")
                )
            )
        }
    }

    abstract override val component: YPayActivityComponent

    /**
     * Read from the view model on each access; the view model decides the first screen.
     */
    private val startDestination: Int
        get() = viewModel.getStartDestination()

    /**
     * Holds the parsed launch inputs; only internalDependencies may be null.
     */
    protected data class Args(
        val paymentSessionKey: PaymentSessionKey,
        val payConfig: BaseConfig,
        val internalDependencies: InternalSessionDependencies?,
        val paymentData: PaymentData
    )
}
