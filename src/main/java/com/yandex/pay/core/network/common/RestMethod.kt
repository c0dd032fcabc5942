/*
 * The HTTP verbs; Network passes each constant's name to OkHttp as the method.
 */
package com.yandex.pay.core.network.common

enum class RestMethod { GET, POST, PUT, DELETE }
