/*
 * Injectable IExperimentsRepository that adds no members and needs no dependencies.
 */
package com.yandex.pay.data.repositories.experiments

import com.yandex.pay.base.core.repositories.experiments.IExperimentsRepository
import javax.inject.Inject

internal class ExperimentsRepositoryImpl @Inject constructor() : IExperimentsRepository
