/*
 * Builds the add-card loading view model by hand, with Unconfined dispatchers, a bottom-sheet
 * router and a real user details repository. It checks the store state first with no user and
 * again after user details are pushed into the repository. The main looper is idled after
 * construction and after the change, so queued main-thread work has run before the state is read.
 */
package com.yandex.pay.base.presentation.loading

import android.os.Looper
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsState
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel
import com.yandex.pay.base.presentation.features.loading.LoadingState
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The add-card loading screen shows its texts and follows the signed-in user as the details arrive. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddCardLoadingViewModelTest {

    @Test
    fun theScreenShowsTheAddCardTextsAndThenTheUser() {
        // Only default is replaced; every other dispatcher is delegated to the default set, and
        // work sent to default runs at once on the calling thread.
        val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
            override val default = Dispatchers.Unconfined
        }
        val config = object : StoreConfig {
            // Store intents are handled on the calling thread without a dispatch.
            override val intentContext: CoroutineContext = Dispatchers.Unconfined
        }
        val router = BottomSheetRouterImpl(object : CoroutineScopes {
            // Both router scopes are MainScope, so the router's work goes to the main looper that
            // the test idles.
            override val main: CoroutineScope = MainScope()
            override val default: CoroutineScope = MainScope()
        }, emptyMap())
        // A real repository, driven below through reduce.
        val users = UserDetailsRepositoryImpl()
        val model = AddCardLoadingViewModel(config, GetUserDetailsUseCase(dispatchers, users), router)
        shadowOf(Looper.getMainLooper()).idle()
        // With no user yet, the state holds only the add-card title and the loading subtitle; its
        // other fields must match LoadingState's defaults.
        assertEquals(LoadingState(R.string.ypay_add_card_loading_title, R.string.ypay_loading_subtitle), model.store.state.value)

        // Only the id and name are set; the last two fields are null.
        val ann = UserDetails("u1", "Ann", null, null)
        // reduce swaps in a Data state holding the user, which the view model sees only through
        // its use case's flow.
        users.reduce { UserDetailsState.Data(ann) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ann, model.store.state.value.userDetails)
        // The title stays the add-card one after the user arrives.
        assertEquals(R.string.ypay_add_card_loading_title, model.store.state.value.titleTextId)
    }
}
