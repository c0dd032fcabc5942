/*
 * Hosts the auth screen. It obtains its view model from the auth feature component shared through
 * the weak components store, and during onCreate it has that view model register two
 * activity-result launchers. It then starts one launcher with the configured OAuth scopes for each
 * side effect the view model emits. The component lookup follows the same
 * reuse-or-create-and-store steps as AuthFeatureFactory, so both reach one component while either
 * holds it.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.yandex.pay.core.di.feature.FeatureComponent
import com.yandex.pay.core.di.feature.featuresComponentsStore
import com.yandex.pay.core.di.feature.projectFeatureDependencies
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.impl.api.dependencies.InitAuthDependencies
import com.yandex.pay.feature.auth.impl.internal.di.AuthFeatureComponent
import com.yandex.pay.feature.auth.impl.internal.di.AuthFeatureComponentFactory
import com.yandex.pay.feature.auth.impl.internal.models.OAuthScope
import com.yandex.pay.feature.auth.impl.loginsdk.R
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

internal class AuthFragment : BaseFragment<AuthUiState, AuthSideEffect>(
    R.layout.ypay_fragment_checkout_auth
) {
    /**
     * The delegate is lazy, so the factory producer and component lookup run on first access,
     * which is the launcher setup in onCreate.
     */
    override val viewModel: AuthViewModel by run {
        // Builds the view model factory from the feature component kept in the weak store
        val factoryProducer: () -> ViewModelProvider.Factory = {
            val featureDependencies = projectFeatureDependencies
            val componentsStore = featuresComponentsStore
            val component = try {
                // Fails here if the project-wide dependencies don't implement
                // InitAuthDependencies; the safe cast on the store entry yields null instead of
                // throwing.
                val dependencies = featureDependencies as InitAuthDependencies
                componentsStore.weakStore[AuthFeature::class.java]?.get() as? AuthFeatureComponent
                    ?: AuthFeatureComponentFactory.create(dependencies).also {
                        componentsStore.weakStore[AuthFeature::class.java] = WeakReference<FeatureComponent>(it)
                    }
            } catch (e: ClassCastException) {
                // The rethrow swaps the generic cast message for one naming the required
                // interface, dropping the original cause.
                throw ClassCastException(
                    "ProjectFeatureDependencies must implement ${InitAuthDependencies::class.java} to use this feature"
                )
            }
            val viewModelFactory = component.authViewModelFactory
            ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
                when (viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
                }
            }
        }
        // The owner is this fragment, so the view model lives in the fragment's own ViewModelStore
        // and is cleared with it, not with the activity.
        val ownerProducer: () -> Fragment = { this }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // This returns a Lazy, which run hands back as the delegate for viewModel.
        createViewModelLazy(
            AuthViewModel::class,
            { owner.viewModelStore },
            factoryProducer
        )
    }

    /**
     * notNull makes any read before the assignment in onCreate throw IllegalStateException instead
     * of returning null.
     */
    private var authLauncher: ActivityResultLauncher<OAuthScope> by Delegates.notNull()
    private var selectUserLauncher: ActivityResultLauncher<OAuthScope> by Delegates.notNull()

    /**
     * Recomputed on every read from the string array resource; with no attached context the scope
     * set is empty.
     */
    private val authScope: OAuthScope
        get() = OAuthScope(
            context?.resources?.getStringArray(R.array.yandexpay_authsdk_scopes)?.toSet()
                ?: emptySet()
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launchers are assigned right after super.onCreate, so they are set before
        // sideEffect can read them.
        authLauncher = viewModel.authLauncher(this)
        selectUserLauncher = viewModel.selectUserLauncher(this)
    }

    override fun sideEffect(sideEffect: AuthSideEffect) {
        when (sideEffect) {
            // Both effects launch with the same scope set; only the launcher differs.
            AuthSideEffect.OpenYandexAuth -> authLauncher.launch(authScope)
            AuthSideEffect.SelectUser -> selectUserLauncher.launch(authScope)
        }
    }
}
