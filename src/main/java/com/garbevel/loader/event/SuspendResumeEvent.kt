package com.garbevel.loader.event

/**
 * An activity lifecycle step, fanned out by the Loader to every ActivitySlave.
 */
class SuspendResumeEvent(val type: EventType, val extra: Any? = null) {
    enum class EventType { RESTART, START, RESUME, PAUSE, STOP, DESTROY }
}
