package com.yandex.pay.base.core.usecases.network.cardbinding

import com.yandex.pay.base.core.models.cards.EncryptedCardData
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.models.cards.CardBindingId
import com.yandex.pay.core.network.models.cards.CardId

/** Encrypts a typed card for the binding backend. */
internal class EncryptCardDataUseCase(private val useCase: UseCase<NewCard, EncryptedCardData>) {
    suspend fun execute(params: NewCard): EncryptedCardData = useCase.execute(params)
}

/** Binds an encrypted card to the user: the new binding's id. */
internal class NewCardBindingUseCase(private val backendUseCase: BackendUseCase<EncryptedCardData, CardBindingId, *, *>) {
    suspend fun execute(params: EncryptedCardData): Result<CardBindingId> = backendUseCase.execute(params)
}

/** Verifies a new binding: the bank's 3DS page where it asks for one, else null. */
internal class VerifyCardBindingUseCase(private val backendUseCase: BackendVerifyCardBindingUseCase) {
    suspend fun execute(params: CardBindingId): Result<String?> = backendUseCase.execute(params)
}

/** Polls a binding until it ends: the bound card's id, or a failure. */
internal class CheckCardBindingUseCase(private val backendUseCase: BackendCheckCardBindingUseCase) {
    suspend fun execute(params: CardBindingId): Result<CardId> = backendUseCase.execute(params)
}

/** A card of the user by its id, as the pay backend knows it. */
internal class SyncCardUseCase(
    backendUseCase: BackendUseCase<CardId, *, *, UserCard>,
) : BackendMediatorUseCase<CardId, UserCard>(backendUseCase = backendUseCase)
