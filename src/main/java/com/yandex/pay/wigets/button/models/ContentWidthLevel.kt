/*
 * Maps three width tiers to string resources for the button's title and subtitle, with separate
 * slots for cashback with split, split only and cashback only.
 */
package com.yandex.pay.wigets.button.models

import androidx.annotation.StringRes
import com.yandex.pay.widgets.button.R

enum class ContentWidthLevel(
    @StringRes val cashbackAndSplitSubtitle: Int?,

    @StringRes val splitOnlySubtitle: Int?,

    @StringRes val cashbackOnlySubtitle: Int?,

    @StringRes val cashbackAndSplitTitle: Int?,

    @StringRes val splitOnlyTitle: Int?,

    @StringRes val cashbackOnlyTitle: Int?,

    ) {

    /**
     * A null slot means this level has no text of that kind: MAX has no subtitle for split only,
     * while MEDIUM has one.
     */
    MAX(
        cashbackAndSplitSubtitle = R.string.ypay_cashback_n_points_or_in_split, splitOnlySubtitle = null,
        cashbackOnlySubtitle = R.string.ypay_cashback_img_n, cashbackAndSplitTitle = R.string.ypay_pay_with,
        splitOnlyTitle = R.string.ypay_pay_in_split_with, cashbackOnlyTitle = R.string.ypay_pay_with,
    ),
    MEDIUM(
        cashbackAndSplitSubtitle = R.string.ypay_n_points_or_in_split, splitOnlySubtitle = R.string.ypay_img_in_split,
        cashbackOnlySubtitle = R.string.ypay_cashback_img_n, cashbackAndSplitTitle = R.string.ypay_pay_with,
        splitOnlyTitle = R.string.ypay_pay_with, cashbackOnlyTitle = R.string.ypay_pay_with,
    ),
    /**
     * MIN leaves all six slots null.
     */
    MIN(null, null, null, null, null, null);
}
