package com.yandex.pay.feature.splitview.anim

/**
 * An item of an animated list, told apart from the others by its uuid.
 */
internal interface AnimatedItemState {
    val uuid: String
}
