/*
 * Shows the cashback points info: a fixed title row, then either a placeholder row while the
 * limits are unknown or a row with the points spent against the limit. Back and the main button
 * both leave the screen. The view model is built on first access from the cashback subcomponent,
 * found through the activity's component. render() rebuilds both rows on every state and redraws
 * the whole list.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentCashbackInfoBinding
import com.yandex.pay.base.databinding.YpayItemCartItemBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.core.strings.R as CoreStrings

/** The Plus points info screen: the title, then the points got in the period of its limit (a placeholder while unknown). */
internal class CashbackFragment : BaseFragment<CashbackUiState, Nothing>(R.layout.ypay_fragment_cashback_info) {

    override val viewModel: CashbackViewModel by viewModels {
        // The cast throws ClassCastException if the host's component is not a
        // BaseActivityComponent.
        val component by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .cashbackComponentFactory()
                .create()
        }
        val viewModelFactory: IViewModelFactory<CashbackViewModel> = component.cashbackViewModelFactory
        // The cashback factory takes no arguments, so the empty-args branch is used. The
        // saved-state handle, which is null without a back stack entry, is not passed on.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }
    private val binding by viewBinding(YpayFragmentCashbackInfoBinding::bind)
    /**
     * The rows reuse the cart item layout: its label view takes the row's label and its sum view
     * takes the value.
     */
    private val rows = ListDelegationAdapter<List<Row>>(
        adapterDelegateViewBinding<Row, Row, YpayItemCartItemBinding>(
            { layoutInflater, root -> YpayItemCartItemBinding.inflate(layoutInflater, root, false) },
        ) {
            bind {
                binding.ypayLabel.text = item.label
                binding.ypaySum.text = item.value
            }
        },
    )

    /** A line of the screen: a label and its value. */
    private data class Row(val label: String, val value: String = "")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ypayCashbackRecyclerView.adapter = rows
        binding.ypayCashbackBackButton.setOnClickListener { viewModel.onBackPressed() }
        binding.ypayCashbackBackButton.setAccessibilityNodeClass<Button>()
        // The main button is always enabled and does the same as back.
        binding.ypayCashbackMainButton.updateButton(
            MainButtonStateView.State.ENABLED,
            getString(CoreStrings.string.ypay_cashback_info_ok_button),
            viewModel::onBackPressed,
        )
    }

    override fun render(state: CashbackUiState) {
        super.render(state)
        val limits = state.limits
        // There are always two rows; the title row's value stays empty because Row defaults it to
        // an empty string.
        rows.items = listOf(
            Row(getString(CoreStrings.string.ypay_cashback_info_title)),
            if (limits == null) {
                Row(getString(CoreStrings.string.ypay_cashback_info_no_plus_points_placeholder_text))
            } else {
                // The progress text is spent, a slash, then the limit, and it is passed into the
                // format string; e.g. spent 150 and limit 3000 give "150 / 3000".
                Row(
                    getString(CoreStrings.string.ypay_cashback_info_accrued_points_title),
                    getString(CoreStrings.string.ypay_cashback_info_plus_points_progress_format, "${limits.spent} / ${limits.limit}"),
                )
            },
        )
        // ListDelegationAdapter does no diffing, so both rows are rebound on each render.
        rows.notifyDataSetChanged()
    }
}
