package com.yandex.pay.base.presentation.features.cashbackinfo

import com.yandex.pay.base.core.models.cashback.CashbackLimits
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** The cashback info screen: the Plus points got in the period and the period's limit, null while unknown. */
internal data class CashbackUiState(val limits: CashbackLimits? = null)

/**
 * The Plus points (cashback) info screen shows the user's cashback limits as the backend gave them
 * with the payment's cashback, and follows them; back goes back. The graph hands in metrica; this
 * screen reports nothing of its own.
 */
internal class CashbackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val getCashbackLimitsUseCase: GetCashbackLimitsUseCase,
    metrica: Metrica,
) : BaseViewModel<CashbackUiState, Nothing>(CashbackUiState(), storeConfig, router) {

    init {
        intent {
            getCashbackLimitsUseCase.execute().collect { limits -> reducer { state.copy(limits = limits) } }
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CashbackViewModel>
}
