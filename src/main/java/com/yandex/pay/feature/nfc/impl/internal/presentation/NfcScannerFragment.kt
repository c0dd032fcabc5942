/*
 * Runs a screen that reads a card over NFC, shown either full-screen or inside a bottom sheet. The
 * view model is built lazily from a feature component kept in a shared weak store, and its
 * nfcController both runs the reader session and reports scan state. onCreate starts the session
 * and forwards each incoming card to the view model on the main thread. onViewCreated wires the
 * buttons and spinner, then collects the controller state to switch between the disabled and
 * enabled layouts.
 */
package com.yandex.pay.feature.nfc.impl.internal.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.safedk.android.utils.Logger
import com.yandex.pay.core.di.feature.FeatureComponent
import com.yandex.pay.core.di.feature.getFeaturesComponentsStore
import com.yandex.pay.core.di.feature.getProjectFeatureDependencies
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.feature.nfc.api.NfcFeature
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.feature.nfc.impl.R
import com.yandex.pay.feature.nfc.impl.databinding.YpayFragmentNfcScanBinding
import com.yandex.pay.feature.nfc.impl.internal.di.NfcFeatureComponent
import com.yandex.pay.feature.nfc.impl.internal.di.NfcFeatureComponentFactory
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcScanState
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.strings.R as StringsR

class NfcScannerFragment : Fragment(), BottomSheetFragment {
    private val binding by viewBinding(YpayFragmentNfcScanBinding::bind)
    /**
     * This factory runs on the first access of viewModel, which is the configureRouter call in
     * onCreate.
     */
    private val viewModel: NfcScannerViewModel by viewModels {
        val projectFeatureDependencies = getProjectFeatureDependencies()
        val featuresComponentsStore = getFeaturesComponentsStore()
        // Reuse the cached feature component or create and cache a new one
        val component: FeatureComponent = try {
            // Only this cast can throw here, because the lookup below uses a safe cast; the
            // rethrown exception replaces the original with a message naming the required
            // interface.
            val dependencies = projectFeatureDependencies as NfcFeatureDependencies
            // The store holds a WeakReference, so a cached component can be collected once nothing
            // else holds it; a cleared reference or a component of another type falls through to
            // creating and caching a new one.
            featuresComponentsStore.weakStore[NfcFeature::class.java]?.get() as? NfcFeatureComponent
                ?: NfcFeatureComponentFactory.create(dependencies).also {
                    featuresComponentsStore.weakStore[NfcFeature::class.java] = WeakReference<FeatureComponent>(it)
                }
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "ProjectFeatureDependencies must implement ${NfcFeatureDependencies::class.java} to use this feature"
            )
        }
        val viewModelFactory = (component as NfcFeatureComponent).viewModelFactory

        // The saved-state handle is passed on only when the component's factory is the kind that
        // accepts it; the other kind creates the view model with no arguments.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(
                    savedStateHandle
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Binding the callback to this fragment keeps it active only while the fragment is started
        // and removes it when the fragment is destroyed, so system back goes to the view model
        // only during that time.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.configureRouter(isFragmentShownInBottomSheet())
        // The session starts once per fragment instance, not once per view, so it persists when
        // the view is recreated.
        requestController().startNfcReaderSession()

        // This is collected in the fragment's scope rather than the view's, so cards are still
        // delivered while no view exists; each card is moved to the main thread before it reaches
        // the view model.
        lifecycleScope.launch(Dispatchers.Default) {
            requestController().newCardIncome.collect {
                withContext(Dispatchers.Main) {
                    viewModel.onNfcCardReceived(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ypay_fragment_nfc_scan, container, false)
        if (isFragmentShownInBottomSheet()) {
            maximizeBottomSheetFragmentHeight(view)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ypayBackButton.setOnClickListener { viewModel.onBackPressed() }

        // The enable button is reset to ENABLED each time a view is created.
        binding.ypayDisabledLayout.ypayEnableButton.updateState(MainButtonStateView.State.ENABLED)

        val animation = AnimatedVectorDrawableCompat.create(requireContext(), DesignR.drawable.ypay_ic_nfc_spinner)
        binding.ypayEnabledLayout.ypayProgressImage.setImageDrawable(animation)
        // create can return null, in which case no spinner is set; the image stays hidden until
        // the ScanInProgress state shows it.
        animation?.start()

        binding.ypayDisabledLayout.ypayEnableButton.setOnClickListener {
            viewModel.onOpenNfcSettings()
            // The view model is told first, so the request is recorded even if no activity handles
            // the NFC settings intent; runCatching absorbs that failure.
            runCatching {
                safedk_NfcScannerFragment_startActivity_c64ef84b227d6550952db6e7a8aceffb(
                    this,
                    Intent(Settings.ACTION_NFC_SETTINGS)
                )
            }
        }

        binding.ypayEnterManually.setOnClickListener {
            viewModel.onEnterManuallyRequest()
        }

        // Collected in the view's scope, so binding access stops when the view is destroyed.
        listenNfcState()
        if (isFragmentShownInBottomSheet()) {
            setAnimationSharedElement()
        }
    }

    private fun listenNfcState() {

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            requestController().state.collect {
                // Idle hides both layouts without notifying the view model; Enabled and
                // ScanInProgress share the enabled layout and differ only in title and spinner
                // visibility.
                when (it) {
                    NfcScanState.Disabled -> {
                        binding.ypayDisabledLayout.root.visibility = View.VISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.INVISIBLE
                        viewModel.onUpdateEnableState(false)
                    }
                    NfcScanState.Enabled -> {
                        binding.ypayDisabledLayout.root.visibility = View.INVISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.VISIBLE
                        binding.ypayEnabledLayout.ypayProgressTitle.setText(StringsR.string.ypay_addcard_nfc_enable_title)
                        binding.ypayEnabledLayout.ypayProgressImage.visibility = View.INVISIBLE

                        viewModel.onUpdateEnableState(true)
                    }
                    NfcScanState.Idle -> {
                        binding.ypayDisabledLayout.root.visibility = View.INVISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.INVISIBLE
                    }
                    NfcScanState.ScanInProgress -> {
                        binding.ypayDisabledLayout.root.visibility = View.INVISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.VISIBLE
                        binding.ypayEnabledLayout.ypayProgressTitle.setText(StringsR.string.ypay_addcard_nfc_scan_in_progress_title)
                        binding.ypayEnabledLayout.ypayProgressImage.visibility = View.VISIBLE
                        viewModel.onScanInProgressState()
                    }
                }
            }
        }
    }

    /**
     * The controller is read from the view model on every call rather than stored in the fragment.
     */
    private fun requestController() = viewModel.nfcController

    companion object {
        // Logs the call and starts the activity, skipping a null intent
        @JvmStatic
        fun safedk_NfcScannerFragment_startActivity_c64ef84b227d6550952db6e7a8aceffb(
            fragment: NfcScannerFragment,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/yandex/pay/feature/nfc/impl/internal/presentation/NfcScannerFragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // Fragment.startActivity throws if the fragment is not attached to a host; at the call
            // site above, runCatching absorbs that.
            fragment.startActivity(intent)
        }
    }
}
