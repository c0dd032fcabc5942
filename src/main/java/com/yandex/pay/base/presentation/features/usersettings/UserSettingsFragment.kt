/*
 * Gets its view model from a UserSettingsComponent built off the activity's component. Each render
 * replaces the adapter's items, and a single adapter delegate binds every ListItem into a
 * cart-item row. The back button calls onBackPressed on the view model. Each SettingsText line
 * passes through the TextView.show extension, which either hides the view or sets its text and a
 * colour chosen by TextType.
 */
package com.yandex.pay.base.presentation.features.usersettings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentUserSettingsBinding
import com.yandex.pay.base.databinding.YpayItemCartItemBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.design.R as DesignR

/** The user settings screen: a row per setting (its title, subtitle and details); a tap on a row goes to the view model. */
internal class UserSettingsFragment : BaseFragment<UserSettingsState, UserSettingsEffect>(R.layout.ypay_fragment_user_settings) {

    override val viewModel: UserSettingsViewModel by viewModels {
        val component by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .userSettingsComponentFactory()
                .create()
        }
        // Typed as the general IViewModelFactory so the when below can dispatch on its kind: the
        // empty-args branch calls create(), and the saved-state branch passes the back stack
        // entry's handle.
        val viewModelFactory: IViewModelFactory<UserSettingsViewModel> = component.userSettingsViewModel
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
    private val binding by viewBinding(YpayFragmentUserSettingsBinding::bind)
    /**
     * One delegate for ListItem, the only item type. The rows reuse the cart item layout, whose
     * label, quantity and sum views carry the title, subtitle and details.
     */
    private val rows = ListDelegationAdapter<List<UserSettingsItem>>(
        adapterDelegateViewBinding<UserSettingsItem.ListItem, UserSettingsItem, YpayItemCartItemBinding>(
            { layoutInflater, root -> YpayItemCartItemBinding.inflate(layoutInflater, root, false) },
        ) {
            // Set once when the row's holder is made; item is read at click time, so the id sent
            // is the one currently bound, not the first.
            itemView.setOnClickListener { viewModel.onListItemClick(item.id) }
            bind {
                binding.ypayLabel.show(item.title)
                binding.ypayQuantity.show(item.subtitle)
                binding.ypaySum.show(item.details)
            }
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ypayUserSettingsRecyclerView.adapter = rows
        binding.ypayUserSettingsBackButton.setOnClickListener { viewModel.onBackPressed() }
        binding.ypayUserSettingsBackButton.setAccessibilityNodeClass<Button>()
    }

    override fun render(state: UserSettingsState) {
        super.render(state)
        // Any state but Content, such as Loading, empties the list; with no diffing,
        // notifyDataSetChanged rebinds every row.
        rows.items = (state as? UserSettingsState.Content)?.items.orEmpty()
        rows.notifyDataSetChanged()
    }

    /** Shows [text] in the colour of its type, or hides the line. */
    private fun TextView.show(text: SettingsText) {
        // Visibility is set first, so a Hidden line is hidden and then returns before its text or
        // colour change; its old text stays in the view.
        setVisible(text != SettingsText.Hidden)
        val type = when (text) {
            is SettingsText.ResText -> text.type.also { setText(text.textRes) }
            is SettingsText.Text -> text.type.also { setText(text.text) }
            SettingsText.Hidden -> return
        }
        // Example: Text("x", NEGATIVE) makes the view visible, sets "x" and colours it
        // ypay_text_negative; SECONDARY gives ypay_default_500.
        setTextColor(
            ContextCompat.getColor(
                context,
                when (type) {
                    TextType.PRIMARY -> DesignR.color.ypay_default_900
                    TextType.SECONDARY -> DesignR.color.ypay_default_500
                    TextType.NEGATIVE -> DesignR.color.ypay_text_negative
                },
            ),
        )
    }
}
