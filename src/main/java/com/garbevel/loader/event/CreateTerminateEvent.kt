package com.garbevel.loader.event

import android.app.Application

/**
 * An application lifecycle step, fanned out by the Loader to every ApplicationSlave.
 */
class CreateTerminateEvent(val type: EventType, val application: Application) {
    enum class EventType { CREATE, TERMINATE, LOWMEMORY }
}
