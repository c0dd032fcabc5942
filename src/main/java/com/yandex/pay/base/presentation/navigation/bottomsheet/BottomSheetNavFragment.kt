/*
 * Hosts a nested navigation stack inside a dialog fragment. onViewCreated places a NavHostFragment
 * in the sheet's container and gives it the view model's graph for the START_GRAPH_ID argument.
 * From onResume to onPause the fragment is handed to the view model as its BottomSheetNavigator,
 * and applyCommand maps each BottomSheetCommand onto the inner NavController. Closing lets the
 * shown screen intercept first, then pops this fragment from the outer controller.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.activity.bottomsheet.BottomSheetCloseInterceptor
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.setBottomSheetResult
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetContainerHolder
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator

/**
 * The bottom sheet: a dialog over the activity's screen whose own NavHostFragment holds every feature's graph,
 * started at the graph that opened it. While resumed it carries out the bottom-sheet router's commands.
 */
internal class BottomSheetNavFragment : AppCompatDialogFragment(), BottomSheetContainerHolder, BottomSheetNavigator {

    /**
     * The factory lambda ignores any saved state handle, so the view model is built by a
     * no-argument create.
     */
    private val viewModel: BottomSheetNavViewModel by viewModels(
        factoryProducer = {
            val component: BottomSheetNavComponent by scopedComponent {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                    .bottomSheetNavComponentFactory()
                    .create()
            }
            ViewModelSavedStateFactory(this, arguments) { component.bottomSheetNavViewModelFactory.create() }
        }
    )

    /**
     * Looked up on each access and cast without a null check, so it may only be read after
     * onViewCreated has put the NavHostFragment in place.
     */
    private val sheetNavController: NavController
        get() = (childFragmentManager.findFragmentById(R.id.ypay_bottom_sheet_container) as NavHostFragment).navController

    override val decorView: View?
        get() = dialog?.window?.decorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet's screens register their own back handling after this one, so they are asked first.
        requireActivity().onBackPressedDispatcher.addCallback(this) { viewModel.onBackPressed() }
    }

    // The system back of the sheet's window goes to the activity's dispatcher, as the screens' back does.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : AppCompatDialog(requireContext(), theme) {
        override fun onBackPressed() = requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ypay_fragment_bottom_sheet_nav, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager has already restored the host, so a second
        // one is not added; commitNow makes a new host ready before its navController is read.
        val host = childFragmentManager.findFragmentById(R.id.ypay_bottom_sheet_container) as? NavHostFragment
            ?: NavHostFragment().also {
                childFragmentManager.beginTransaction().replace(R.id.ypay_bottom_sheet_container, it).commitNow()
            }
        val navController = host.navController
        // Runs on every view creation. requireArguments throws if the sheet was opened without
        // arguments, and a missing START_GRAPH_ID reads as 0; the same bundle goes to the start
        // destination.
        navController.setGraph(viewModel.createGraph(navController, requireArguments().getInt(START_GRAPH_ID)), arguments)
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart, which shows the dialog: the window spans the full width,
        // wraps its content's height and sits at the bottom.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume(this)
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    /** The person dismissed the sheet; the activity's graph pops it. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        interceptClose()
    }

    override fun applyCommand(command: BottomSheetCommand) {
        val navController = sheetNavController
        // Back on the sheet's first screen closes the whole sheet instead of popping its last
        // entry. Close stores any result on the activity before close() pops the sheet.
        // RestartFlow opens startRoute without arguments and pops the current graph inclusive, so
        // only the new flow stays on the stack.
        when (command) {
            is BottomSheetCommand.Open -> navController.navigate(command.graphId, command.args.toBundle())
            is BottomSheetCommand.NavLocal -> navController.navigate(command.id, command.bundle, command.navOptions)
            is BottomSheetCommand.Back ->
                if (navController.previousBackStackEntry == null) close() else navController.popBackStack()
            is BottomSheetCommand.Close -> {
                command.result?.let { requireActivity().setBottomSheetResult(it) }
                close()
            }
            is BottomSheetCommand.RestartFlow -> navController.navigate(
                request(command.startRoute, emptyMap()),
                NavOptions.Builder().setPopUpTo(navController.graph.id, true).build(),
            )
            is BottomSheetCommand.NavToGraph ->
                navController.navigate(request(command.startRoute, command.args), command.navOptions)
        }
    }

    private fun close() {
        // The screen is asked first, while it is still the sheet's current destination; the outer
        // controller then pops this sheet's destination inclusive.
        interceptClose()
        findNavController().popBackStack(R.id.ypay_bottom_sheet_nav_fragment, true)
    }

    private fun interceptClose() {
        // The current screen is the NavHostFragment's primary navigation fragment; if the host or
        // screen is missing, or the screen is no BottomSheetCloseInterceptor, nothing happens.
        val screen = childFragmentManager.findFragmentById(R.id.ypay_bottom_sheet_container)
            ?.childFragmentManager?.primaryNavigationFragment
        (screen as? BottomSheetCloseInterceptor)?.onCloseBottomSheet()
    }

    private fun request(link: String, args: Map<String, NavigationArg<*>>): NavDeepLinkRequest {
        // Each argument becomes a query parameter from its value's toString(): args a to 1 and b
        // to true append ?a=1&b=true in map order, and no args leave the link unchanged.
        val uri = Uri.parse(link).buildUpon().apply {
            args.forEach { (key, arg) -> appendQueryParameter(key, arg.value.toString()) }
        }.build()
        return NavDeepLinkRequest.Builder.fromUri(uri).build()
    }

    companion object {
        /** The argument that names the feature's graph that the sheet starts at. */
        const val START_GRAPH_ID = "ypay_bottom_sheet_start_graph_id"

        /**
         * Keys map to raw argument values; bundleOf throws IllegalArgumentException for a value
         * type a Bundle cannot hold, and an empty map gives an empty Bundle.
         */
        fun Map<String, NavigationArg<*>>.toBundle(): Bundle =
            bundleOf(*map { (key, arg) -> key to arg.value }.toTypedArray())
    }
}
