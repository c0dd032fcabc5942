package com.yandex.pay.feature.splitview.model

/**
 * The colours that a plan's view may take instead of the theme's; no plan here sets any.
 */
internal class PlanColorsPalette
