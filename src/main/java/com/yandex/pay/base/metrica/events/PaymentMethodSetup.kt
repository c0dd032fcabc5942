/*
 * Builds analytics events for payment method setup, each a subclass of a sealed Event base that
 * fixes a name and description and carries either flat string parameters or a complex parameter
 * made with buildParam. Method and MetricaSplitPlan are value holders whose wrapArgs turn them
 * into string maps. The event constructors put those maps into arrays or objects of the complex
 * parameter, or merge them into the flat parameters. Every Method subclass starts its map with
 * mainArgs, which pairs the type name and list position under keys from a private companion
 * object.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.buildParam
import com.yandex.pay.core.analytics.api.string

/**
 * События установки способов оплат
 * */
sealed class PaymentMethodSetup(
    override val name: String,
    override val additionalParams: Map<String, String> = mapOf(),
    override val description: String,
    override val additionalParamsComplex: ComplexObjectParam? = null,
) : Event {
    /**
     * Создаем список способов оплаты
     * */
    class AvailablePaymentMethods(
        orderList: List<Method>
    ) : PaymentMethodSetup(
        name = "payment_methods_list",
        description = "Доступные способы оплаты",
        additionalParamsComplex = buildParam {
            /**
             * Each method becomes one object in the "payment_methods" array, in the same order as
             * orderList.
             */
            appendArray("payment_methods") {
                orderList.map { toObject(it.wrapArgs()) }
            }
        }
    )

    /**
     * Пользователь выбрал способ оплаты
     * */
    class PaymentMethodSelected(
        method: Method,
        selectedByUser: Boolean
    ) : PaymentMethodSetup(
        name = "payment_methods_selected",
        description = "Выбранный способ оплаты",
        additionalParamsComplex = buildParam {
            // The flag is sent as the string "true" or "false", like every other value in these
            // events.
            string("selected_by_user", selectedByUser.toString())
            appendObject("payment_method") { toObject(method.wrapArgs()) }
        }
    )

    /**
     * Параметры выбранного пользователем/по-умолчанию плана сплита
     */
    class SelectSplitPlan(
        plan: MetricaSplitPlan,
        selectType: SelectType
    ) : PaymentMethodSetup(
        name = "payment_methods_select_split",
        additionalParams = mutableMapOf("type" to selectType.selectTypeKey).apply {
            // The plan keys are added after "type" is set, and wrapArgs never returns "type", so
            // nothing is overwritten. Example: a plan named "x" with isCredlim true and
            // USER_SELECTED gives type=user_selected, name=x, plan_type=credlim.
            putAll(plan.wrapArgs())
        },
        description = "Какой план сплита выбран пользователем / по дефолту"
    ) {
        // The value sent under "type" is selectTypeKey, not the enum constant's name.
        enum class SelectType(val selectTypeKey: String) {
            DEFAULT("default"),
            USER_SELECTED("user_selected"),
        }
    }

    /**
     * Возвращаем все доступные планы сплита
     */
    class SplitPlans(
        plans: List<MetricaSplitPlan>
    ) : PaymentMethodSetup(
        name = "payment_methods_split_plans",
        description = "Какие планы сплита доступны",
        additionalParamsComplex = buildParam {
            appendArray("plans") {
                // The index is zero-based and added as "number", so the first plan is sent with
                // number "0". The plan map never has a "number" key, so the added entry does not
                // replace one.
                plans.mapIndexed { i, plan ->
                    toObject(plan.wrapArgs() + mapOf("number" to i.toString()))
                }
            }
        }
    )

    /**
     * Доступность сплита и кредитного лимита
     */
    class AvailableSplit(
        available: Boolean,
        credlimAvailable: Boolean,
    ) : PaymentMethodSetup(
        name = "payment_methods_split_available",
        description = "Доступен ли сплит",
        additionalParams = mapOf(
            "available" to available.toString(),
            "credlim_available" to credlimAvailable.toString(),
        )
    )

    /**
     * Переключение тогла сплита
     */
    class ToggleSplit(
        isEnabled: Boolean? = null,
        isEnabledByDefault: Boolean? = null,
    ) : PaymentMethodSetup(
        name = "payment_methods_toggle_split",
        additionalParams = buildMap {
            // A null argument leaves its key out entirely, so ToggleSplit() with no arguments
            // sends an empty parameter map.
            if (isEnabled != null) put("is_enabled", isEnabled.toString())
            if (isEnabledByDefault != null) put("default", isEnabledByDefault.toString())
        },
        description = "Cобытие включения/выключания тоггла сплита"
    )

    class MetricaSplitPlan(
        private val name: String,
        private val isCredlim: Boolean,
    ) {
        // The plan type comes only from isCredlim: true gives "credlim", false gives "split".
        fun wrapArgs(): Map<String, String> {
            return mapOf(
                "name" to name,
                "plan_type" to if (isCredlim) "credlim" else "split"
            )
        }
    }

    sealed class Method {
        protected enum class MethodType {
            PLUS_CARD,
            CARD_ID,
            SBP,
            NEW_CARD,
        }

        /**
         * Each subclass supplies this, and mainArgs reads it when wrapArgs is called.
         */
        protected abstract val numberInList: Int
        protected abstract val type: MethodType

        /**
         * The id is the enum constant's name, such as "CARD_ID", and the number is the position as
         * a decimal string.
         */
        protected fun mainArgs() = arrayOf(
            ID to type.name,
            NUMBER_IN_LIST to numberInList.toString()
        )

        abstract fun wrapArgs(): Map<String, String>

        /**
         * The position defaults to 1 when not given.
         */
        data class PlusCard(
            override val numberInList: Int = 1
        ) : Method() {
            override val type: MethodType = MethodType.PLUS_CARD

            override fun wrapArgs(): Map<String, String> = mapOf(
                *mainArgs()
            )
        }

        data class Card(
            override val numberInList: Int,
            private val issuer: String,
            private val system: String,
            private val isDisabled: Boolean,
            private val yaBankInfo: YaBankInfo = YaBankInfo(),
        ) : Method() {
            /**
             * Computed once at construction: a card whose YaBankInfo has isPlus is reported with
             * the same id, "PLUS_CARD", as the PlusCard method.
             */
            override val type: MethodType =
                if (yaBankInfo.isPlus) MethodType.PLUS_CARD else MethodType.CARD_ID

            /**
             * The spread arrays and the card fields use distinct keys, so all ten entries are
             * kept. Example: Card(2, "bank", "visa", false) gives id=CARD_ID, number=2, the five
             * bank flags all "false", issuer=bank, system=visa and disable=false.
             */
            override fun wrapArgs(): Map<String, String> = mapOf(
                    *mainArgs(),
                    *yabankArgs(yaBankInfo),
                    CARD_ISSUER to issuer,
                    CARD_SYSTEM to system,
                    IS_DISABLED to isDisabled.toString(),
                )

            private fun yabankArgs(yaBankInfo: YaBankInfo) = arrayOf(
                IS_YA_BANK to yaBankInfo.isYaBank.toString(),
                IS_PLUS to yaBankInfo.isPlus.toString(),
                IS_SPLIT to yaBankInfo.isSplit.toString(),
                IS_PRO to yaBankInfo.isPro.toString(),
                IS_OWNER to yaBankInfo.isOwner.toString()
            )
        }

        data class Sbp(
            override val numberInList: Int
        ) : Method() {
            override val type: MethodType = MethodType.SBP

            override fun wrapArgs(): Map<String, String> = mapOf(
                *mainArgs()
            )
        }

        data class NewCard(
            override val numberInList: Int
        ) : Method() {
            override val type: MethodType = MethodType.NEW_CARD

            override fun wrapArgs(): Map<String, String> = mapOf(
                *mainArgs(),
            )
        }

        /**
         * Возможные типы банковских карт и категорий карт с точки зрения ЯБанка
         */
        class YaBankInfo(
            val isPlus: Boolean = false,
            val isPro: Boolean = false,
            val isSplit: Boolean = false,
            val isYaBank: Boolean = false,
            val isOwner: Boolean = false,
        )

        /**
         * These strings are the exact keys that appear in the event maps, so changing one renames
         * that key in every event that uses it.
         */
        private companion object {
            const val ID = "id"
            const val NUMBER_IN_LIST = "number"

            const val CARD_ISSUER = "issuer"
            const val CARD_SYSTEM = "system"

            const val IS_DISABLED = "disable"

            const val IS_PLUS = "isPlus"
            const val IS_PRO = "isPro"
            const val IS_SPLIT = "isSplit"
            const val IS_YA_BANK = "isYabank"

            const val IS_OWNER = "isOwner"
        }
    }
}
