/*
 * A single-method callback that receives how a launched payment ended.
 */
package com.yandex.pay

public fun interface YPayLauncherCallback {
    public fun onResult(result: YPayResult)
}
