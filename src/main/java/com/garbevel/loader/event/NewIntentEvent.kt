/*
 * Carries a new intent that LoaderImpl hands to every activity plug-in.
 */
package com.garbevel.loader.event

import android.content.Intent

class NewIntentEvent(val type: EventType, val intent: Intent) {
    enum class EventType { NEWINTENT }
}
