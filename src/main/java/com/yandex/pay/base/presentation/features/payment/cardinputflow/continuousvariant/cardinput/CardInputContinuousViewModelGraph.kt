package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.navigation.screen.CardBindingContinuousVariantScreen
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Binds the typed card and moves between the continuous variant's screens
 * (card_binding_continuous_graph): the backend feedback shows the binding's progress and its end,
 * the 3DS screen the bank's page. A bound card goes on from the feedback screen
 * (FeedBackViewModel) to the one-button payment.
 */
internal class CardInputContinuousViewModelGraph @AssistedInject constructor(
    internal val cardBindingInteractor: CardBindingInteractor,
    private val router: BottomSheetRouter,
) : ViewModel() {

    private var bindNewCardSubscription: Job? = null

    fun addCard(newCard: NewCard) {
        // Only one binding runs at a time: a new card replaces the one before.
        bindNewCardSubscription?.cancel()
        bindNewCardSubscription = viewModelScope.launch {
            cardBindingInteractor.bindNewCard(newCard).collect { consumeBindingState(it) }
        }
    }

    private fun consumeBindingState(bindingState: CardBindingState) {
        when (bindingState) {
            is CardBindingState.NotStarted,
            is CardBindingState.Authorized,
            is CardBindingState.Initial,
            is CardBindingState.Success -> Unit

            is CardBindingState.Loading,
            is CardBindingState.Error -> router.navToLocal(CardBindingContinuousVariantScreen.BackendFeedBack.screenKey)

            is CardBindingState.ThreeDSChallenge -> router.navToLocal(CardBindingContinuousVariantScreen.CardBinding3DSScreen.screenKey)
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardInputContinuousViewModelGraph>
}
