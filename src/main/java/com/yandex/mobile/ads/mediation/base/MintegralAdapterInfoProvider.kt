/*
 * Reports adapter info naming the Mintegral network to the host.
 */
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdapterInfo

class MintegralAdapterInfoProvider {

    fun getAdapterInfo() = MediatedAdapterInfo("stand-in", "Mintegral", "stand-in")
}
