/*
 * Names the two environments, production and sandbox, as enum constants.
 */
package com.yandex.pay.core.network.models.environment

enum class Environment { PROD, SANDBOX }
