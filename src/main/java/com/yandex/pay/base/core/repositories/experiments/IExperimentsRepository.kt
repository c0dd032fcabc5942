package com.yandex.pay.base.core.repositories.experiments

/** The experiments that the activity's screens run under (ActivityScopeModule binds it). */
internal interface IExperimentsRepository
