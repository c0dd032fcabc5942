/*
 * Carries the outcome of a permission request, which LoaderImpl passes to activity plug-ins.
 */
package com.garbevel.loader.event

class RequestPermissionsResultEvent(val requestCode: Int, val permissions: Array<String>, val grantResults: IntArray)
