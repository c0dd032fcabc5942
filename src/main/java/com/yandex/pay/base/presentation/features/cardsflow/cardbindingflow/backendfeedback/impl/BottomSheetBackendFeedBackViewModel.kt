/*
 * Backs the backend error screen shown in the add card bottom sheet, reusing the base backend
 * error view model and deciding only where its two actions lead: restarting the add card flow or
 * closing the sheet.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl

import com.yandex.pay.base.presentation.features.error.BaseBackendErrorViewModel
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.models.session.SessionId

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Router is overridden with the narrower BottomSheetRouter type so both overrides can call
 * sheet-specific methods, and the same instance is handed to the base class.
 */
internal class BottomSheetBackendFeedBackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    sessionId: SessionId,
    override val router: BottomSheetRouter,
) : BaseBackendErrorViewModel(
    storeConfig = storeConfig,
    router = router,
    sessionId = sessionId
) {

    override fun restartFlow() = router.restartFlow(AddCardFeature::class.java)

    override fun close() = router.closeBottomSheet()

    /**
     * This factory takes no runtime arguments, so the injector supplies all three constructor
     * parameters.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<BottomSheetBackendFeedBackViewModel>
}
