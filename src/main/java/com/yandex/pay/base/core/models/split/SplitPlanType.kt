/*
 * Lists the two split plan kinds, BNPL and CREDIT, with no payload.
 */
package com.yandex.pay.base.core.models.split

public enum class SplitPlanType { BNPL, CREDIT }
