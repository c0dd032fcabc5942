package com.yandex.pay.base.core.repositories.split

import com.yandex.pay.feature.splitview.model.ConstructorId

/**
 * The split plan that the user chose, kept while the payment details are refreshed.
 */
internal interface ISelectedSplitPlanRepository {
    fun getSelectedSplitPlanConstructor(): ConstructorId?

    fun setSelectedSplitPlan(constructorId: ConstructorId?)
}
