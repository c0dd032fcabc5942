/*
 * Maps the public button color scheme onto the widget's own enum, one case each.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme as WidgetButtonColorScheme

internal fun YPayButtonColorScheme.toWidgetButtonColorScheme(): WidgetButtonColorScheme = when (this) {
    // BY_THEME has no widget case of the same name, so it maps to SYSTEM.
    YPayButtonColorScheme.BY_THEME -> WidgetButtonColorScheme.SYSTEM
    YPayButtonColorScheme.LIGHT -> WidgetButtonColorScheme.LIGHT
    YPayButtonColorScheme.DARK -> WidgetButtonColorScheme.DARK
}
