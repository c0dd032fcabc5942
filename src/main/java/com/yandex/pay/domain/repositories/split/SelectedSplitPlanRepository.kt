/*
 * Holds the ConstructorId of the last selected split plan, or null when none is set.
 */
package com.yandex.pay.domain.repositories.split

import com.yandex.pay.base.core.repositories.split.ISelectedSplitPlanRepository
import com.yandex.pay.feature.splitview.model.ConstructorId
import javax.inject.Inject

internal class SelectedSplitPlanRepository @Inject constructor() : ISelectedSplitPlanRepository {

    /**
     * Volatile, so a plan set on one thread is seen by readers on other threads; setting null
     * clears it.
     */
    @Volatile
    private var constructorId: ConstructorId? = null

    override fun getSelectedSplitPlanConstructor(): ConstructorId? = constructorId

    override fun setSelectedSplitPlan(constructorId: ConstructorId?) {
        this.constructorId = constructorId
    }
}
