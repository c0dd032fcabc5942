package com.yandex.pay.core.network.exceptions

/** Why a backend call failed. */
sealed class NetworkException(message: String, cause: Throwable? = null) : Exception(message, cause) {

    /** The device has no network: the call was not made. */
    class MissingNetworkException : NetworkException("no network connection")

    /** The call did not reach the backend or broke off. */
    class ConnectionException(cause: Throwable) : NetworkException("connection failed: ${cause.message}", cause)

    /** The backend answered with an HTTP error; [reasonCode] is the error code the backend gave, if any. */
    class HttpException(val code: Int, val reasonCode: String?, body: String) :
        NetworkException("HTTP $code: $body")

    /** The answer could not be read. */
    class ParseException(cause: Throwable) : NetworkException("malformed response: ${cause.message}", cause)
}
