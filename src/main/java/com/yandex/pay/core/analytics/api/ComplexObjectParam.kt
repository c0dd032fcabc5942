package com.yandex.pay.core.analytics.api

typealias ComplexObjectParam = ComplexValue.Object
