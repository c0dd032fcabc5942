package com.yandex.pay.data.repositories.experiments

import com.yandex.pay.base.core.repositories.experiments.IExperimentsRepository
import javax.inject.Inject

/** The activity's experiments; no screen here reads one. */
internal class ExperimentsRepositoryImpl @Inject constructor() : IExperimentsRepository
