/*
 * Holds the user's cards as a state flow, starting at Initial before any load.
 */
package com.yandex.pay.base.core.repositories.cards

import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.core.mvi.repository.BaseStateFlowRepository

abstract class UserCardsRepository : BaseStateFlowRepository<UserCardState>(UserCardState.Initial)
