/*
 * Carries an activity result, whose data may be null, to activity plug-ins.
 */
package com.garbevel.loader.event

import android.content.Intent

class ActivityResultEvent(val data: Intent?, val requestCode: Int, val resultCode: Int)
