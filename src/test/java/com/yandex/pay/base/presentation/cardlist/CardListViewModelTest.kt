/*
 * Runs the card list view model on in-memory repositories and real use cases, idling the main
 * looper after each step. A recycler adapter bound to the model's selectCard and addCardClicked is
 * filled from the store's cards and laid out, so a tap on a row goes through the same callback the
 * screen uses. The test checks that a picked card stays picked when the repository emits a
 * reordered list. It then checks that the button action writes that card to the default payment
 * method repository.
 */
package com.yandex.pay.base.presentation.cardlist

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.cards.YaBankData
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.models.cards.CardId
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The card list as its screen shows it: a tapped row picks its card, and the button makes the pick the default. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardListViewModelTest {

    /**
     * The id string also fills the second field and its last four characters fill the third. The
     * remaining fields are fixed, so cards differ only in id and network.
     */
    private fun card(id: String, network: CardNetwork) =
        UserCard(CardId(id), id, id.takeLast(4), network, "", null, true, YaBankData(isPlus = false, isSberbank = false))

    @Test
    fun aTappedCardIsPickedThroughReloadsAndTheButtonMakesItTheDefault() {
        // Unconfined dispatchers run use-case work inline on the calling thread, so results are in
        // place by the next looper idle instead of arriving from a background pool.
        val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
            override val default = Dispatchers.Unconfined
            override val mainImmediate = Dispatchers.Unconfined
        }
        // The store's intents also run unconfined, inside the call that sends them.
        val config = object : StoreConfig {
            override val intentContext: CoroutineContext = Dispatchers.Unconfined
        }
        // Both router scopes are MainScope, whose work Robolectric runs only when the main looper
        // is idled.
        val router = FullscreenRouterImpl(object : CoroutineScopes {
            override val main: CoroutineScope = MainScope()
            override val default: CoroutineScope = MainScope()
        }, emptyMap())
        val cards = UserCardsRepositoryImpl()
        val defaultMethod = DefaultUserPaymentMethodRepository()
        val visa = card("card-1111", CardNetwork.VISA)
        val mir = card("card-2222", CardNetwork.MIR)
        // The repository is seeded before the model is built, so the model's first collection
        // already sees both cards.
        cards.reduce { UserCardState.Data(listOf(visa, mir)) }
        val model = CardListViewModel(
            config, router, GetCardsUseCase(dispatchers, GetCardsStateUseCase(dispatchers, cards)),
            SelectCardUseCase(dispatchers, defaultMethod, cards, UpdateUserPaymentMethodSettingsUseCase(dispatchers, UserSettingsRepositoryImpl())),
            GetCurrentCardsSizeUseCase(cards),
        )
        // Robolectric's paused main looper holds posted work until it is idled, so each step below
        // is followed by idle() before its state is read.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()

        // The list as the screen binds it: the header, then the rows of the state's cards.
        val context = RuntimeEnvironment.getApplication()
        val adapter = CardListRecyclerAdapter(model::selectCard, model::addCardClicked)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // The store holds only card items, so the header is prepended here. After the 1080x1920
        // pass all three rows are laid out: the header at 0, VISA at 1 and MIR at 2.
        adapter.submitList(listOf(CardListRecyclerAdapter.Item.Header) + model.store.state.value.cards)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.childCount)
        list.getChildAt(0).findViewById<View>(R.id.ypay_card_list_add_card)!!
        // Tapping the third row selects the MIR card and deselects VISA.
        list.getChildAt(2).performClick()
        idle()
        assertEquals(listOf(false, true), model.store.state.value.cards.map { it.isSelected })

        // A MASTERCARD card is inserted first, and the selection still marks MIR, now at index 2,
        // so the pick follows the card rather than its position.
        cards.reduce { UserCardState.Data(listOf(card("card-3333", CardNetwork.MASTERCARD), visa, mir)) }
        idle()
        assertEquals(listOf(false, false, true), model.store.state.value.cards.map { it.isSelected })

        // The button action makes the currently picked card the default in the payment method
        // repository.
        model.buttonClickAction()
        idle()
        assertEquals(DefaultPaymentMethodRepositoryState.Data(mir), defaultMethod.stateFlow.value)
    }
}
