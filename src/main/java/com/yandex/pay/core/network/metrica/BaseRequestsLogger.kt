/*
 * Writes each request outcome to the Android log and, for failures only, also hands the error to
 * Metrica. Successes never reach Metrica.
 */
package com.yandex.pay.core.network.metrica

import android.util.Log
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.request.Request
import javax.inject.Inject

/** Logs each call and reports the failed ones as errors. */
class BaseRequestsLogger @Inject constructor(private val metrica: Metrica) : RequestsLogger {

    override fun onSuccess(request: Request) {
        Log.d(TAG, "${request.requestName}: ok")
    }

    override fun onFailure(request: Request, error: Throwable) {
        // Logged as a warning with the request name and the error's message; a null message prints
        // as "null".
        Log.w(TAG, "${request.requestName}: ${error.message}")
        // The same Throwable is wrapped in an RtmError and sent, so the report is built from the
        // error itself rather than from the log line.
        metrica.sendError(RtmError(error))
    }

    private companion object {
        const val TAG = "YPayNetwork"
    }
}
