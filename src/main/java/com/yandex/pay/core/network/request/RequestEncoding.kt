package com.yandex.pay.core.network.request

/** Where a request's params go: the JSON body, or the query string. */
enum class RequestEncoding { Body, Query }
