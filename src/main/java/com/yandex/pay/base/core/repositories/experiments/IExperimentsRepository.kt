package com.yandex.pay.base.core.repositories.experiments

/** The experiments that the activity's screens run; none is asked for yet. */
internal interface IExperimentsRepository
