/*
 * Runs the add-card flow inside a bottom sheet. startAddCard collects the card-binding state
 * stream and turns each state into a switch between local screens. A Success state starts a
 * billing-contact lookup. If the contact is missing or invalid, the flow moves to the
 * billing-contacts screen and drops the add-card graph from the back stack. Otherwise it sends a
 * side effect and closes the sheet, returning the card's last four digits. Two job fields cancel
 * the previous binding stream and the previous success handling, so only the latest one navigates.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardGraphSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.screen.AddCardScreen
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class AddCardViewModelGraph @AssistedInject constructor(
    private val router: BottomSheetRouter,
    private val cardBindingInteractor: CardBindingInteractor,
    private val destinations: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
    private val getBillingContactCandidateUseCase: GetBillingContactCandidateUseCase,
) : ViewModel() {

    /**
     * Holds the running collection of the binding stream, so a repeated startAddCard cancels the
     * old stream before collecting a new one and two streams never drive navigation at once.
     */
    private var bindNewCardSubscription: Job? = null
    /**
     * An unlimited buffer means send never suspends for lack of room, so the success path goes
     * straight on to closing the sheet.
     */
    private val sideEffectChannel = Channel<AddCardGraphSideEffect>(Channel.UNLIMITED)

    /**
     * If Success arrives again while a contact lookup is still pending, the older lookup is
     * cancelled and only the newest one navigates or closes the sheet.
     */
    private var successCardBindingJob: Job? = null

    /**
     * Cancelling and relaunching happen inside an outer coroutine in viewModelScope, so every job
     * ends when the ViewModel is cleared.
     */
    fun startAddCard(card: NewCard) {
        viewModelScope.launch {
            bindNewCardSubscription?.cancel()
            bindNewCardSubscription = viewModelScope.launch {
                cardBindingInteractor.bindNewCard(card).collect { consumeBindingState(it) }
            }
        }
    }

    /**
     * NotStarted, Authorized and Initial leave the current screen as it is; Loading,
     * ThreeDSChallenge and Error each show their own local screen.
     */
    private fun consumeBindingState(bindingState: CardBindingState) {
        when (bindingState) {
            is CardBindingState.NotStarted,
            is CardBindingState.Authorized,
            is CardBindingState.Initial -> Unit

            is CardBindingState.Loading -> {
                router.navToLocal(AddCardScreen.AddCardLoading.screenKey)
            }

            is CardBindingState.ThreeDSChallenge -> {
                router.navToLocal(AddCardScreen.AddCard3DS.screenKey)
            }

            is CardBindingState.Error -> {
                router.navToLocal(AddCardScreen.BackendFeedBack.screenKey)
            }

            is CardBindingState.Success -> {
                processSuccessCardBinding(bindingState.card.last4Digits)
            }
        }
    }
    private fun processSuccessCardBinding(cardLast4Digits: String) {
        successCardBindingJob?.cancel()
        successCardBindingJob = viewModelScope.launch {
            val billingContactCandidate = getBillingContactCandidateUseCase.execute(Unit)
            // A missing or invalid billing contact has to be filled in before the flow can finish
            if (billingContactCandidate?.validationStatus?.isError() != false) {
                val billingContactsFeature =
                    destinations[BillingContactsFeature::class.java] as BillingContactsFeature
                val screenRoute = billingContactsFeature.createOnPayScreen(billingContactCandidate)
                router.navToScreenRoute(screenRoute.copy(navOptions = getNavOptions()))
            } else {
                // The side effect is queued before the sheet closes, so it is already buffered
                // when the result is delivered.
                sideEffectChannel.send(AddCardGraphSideEffect.SuccessCardBinding(cardLast4Digits))
                router.closeBottomSheetWithResult(SuccessCardBindingResult(cardLast4Digits))
            }
        }
    }

    /**
     * The pop-up target is inclusive (true), so add_card_graph itself is removed and Back from the
     * contacts screen does not return to the add-card screens.
     */
    private fun getNavOptions(): NavOptions {
        return NavOptions.Builder()
            .setPopUpTo(
                R.id.add_card_graph,
                true,
            )
            .build()
    }

    /**
     * Assisted factory taking no runtime arguments; Dagger supplies every constructor dependency.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardViewModelGraph>
}
