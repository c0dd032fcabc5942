/*
 * Stand-in for the payment SDK's backends (the pay API, card binding and mobile payment), which are
 * not rebuilt here: a small HTTP server on loopback that answers the SDK's requests from memory. It
 * prices carts from products.json, keeps users (one per OAuth token), their cards, SBP tokens (which
 * only [linkSbpToken] gives: no SDK request makes one), contacts and settings, orders and
 * transactions, and decrypts bound cards with the private half of the key pair whose public half
 * is res/raw/yandexpay_bindings_key_*. It answers unpaid: a transaction ends FAILED with a reason
 * code and never AUTHORIZED, unless the code that starts it (tests alone) passes an [authorize] that
 * says yes.
 */
package com.yandex.pay.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * start() runs each request through route() under a lock on this object, so the in-memory maps see
 * one request at a time; a Refusal becomes a JSON failure with its own status, and any other
 * exception becomes 400 BAD_REQUEST. A user is made the first time a token is seen, so only a
 * missing Authorization header gets 401. A transaction moves at most one state on every second
 * poll, and its fingerprinting and 3DS pages only set the flags that advance() waits for. A bound
 * card joins the user's cards only once its binding's 3DS page is posted.
 */
class PaymentBackend @JvmOverloads constructor(
    dataDir: File = File(DATA_DIR),
    /** Decides whether an order's payment goes through; the stand-in itself never charges anything. */
    private val authorize: (orderId: String) -> Boolean = { false },
) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val catalog = Json.parseToJsonElement(File(dataDir, "products.json").readText()).jsonObject
    private val currency = catalog.getValue("currency_code").jsonPrimitive.content
    private val prices = catalog.getValue("products").jsonArray.associate {
        val product = it.jsonObject
        product.str("id")!! to product
    }
    private val privateKey = KeyFactory.getInstance("RSA")
        .generatePrivate(PKCS8EncodedKeySpec(File(dataDir, "bindings_key.pk8").readBytes()))
    private val ids = AtomicInteger()
    private val users = HashMap<String, User>()
    private val orders = HashMap<String, Order>()
    private val transactions = HashMap<String, Transaction>()
    private val bindings = HashMap<String, Binding>()

    val url: String get() = "http://${server.address.hostString}:${server.address.port}/"

    fun start(): PaymentBackend {
        server.createContext("/") { exchange ->
            try {
                val answer = synchronized(this) { route(exchange) }
                send(exchange, answer.code, answer.type, answer.body)
            } catch (e: Refusal) {
                send(exchange, e.code, JSON, failure(e.reason, e.message.orEmpty()).toString())
            } catch (e: Exception) {
                send(exchange, 400, JSON, failure("BAD_REQUEST", e.toString()).toString())
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** The user of [oauthToken] links an account at [bank] for SBP payments (in the bank's own app, not the SDK); its id. */
    fun linkSbpToken(oauthToken: String, bank: String): String = synchronized(this) {
        val user = users.getOrPut(oauthToken) { User("uid-" + (users.size + 1)) }
        val id = "sbp-" + ids.incrementAndGet()
        user.sbpTokens[id] = buildJsonObject {
            put("id", id)
            put("name", bank)
            put("member_id", "member-$id")
            put("member_name", bank)
            put("member_name_rus", bank)
            put("issuer_bank", BANK)
        }
        id
    }

    private class Answer(val code: Int, val body: String, val type: String = JSON)

    private class User(val uid: String) {
        val cards = LinkedHashMap<String, JsonObject>()
        val sbpTokens = LinkedHashMap<String, JsonObject>()
        val contacts = LinkedHashMap<String, JsonObject>()
        var settings: JsonObject = JsonObject(emptyMap())
    }

    private class Order(val id: String, val json: JsonObject, val asks: Set<String>) {
        /** The payment session bound to the order. */
        var sessionId: String? = null
    }

    /** A split transaction ([split]: its plan's constructor) passes the bank's split page as its challenge. */
    private class Transaction(val id: String, val order: Order, val user: User, val split: String? = null) {
        var version = 1
        var status = "NEW"
        var checks = 0
        var reasonCode: String? = null
        var fingerprinted = false
        var challenged = false
    }

    private class Binding(val id: String, val user: User, val card: JsonObject) {
        var status = "NEW"
    }

    private fun route(exchange: HttpExchange): Answer {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (name, value) = (it.split('=', limit = 2) + "")
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
        val user = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("OAuth ")?.let { token ->
            users.getOrPut(token) { User("uid-" + (users.size + 1)) }
        }
        val route = "$method ${path.joinToString("/")}"
        fun needUser() = user ?: throw Refusal(401, "UNAUTHORIZED", "no OAuth token")

        val json: JsonElement = when {
            route == "GET fingerprinting/${path.last()}" -> return page(path.last(), fingerprint = true)
            route == "GET 3ds/${path.last()}" -> return page(path.last(), fingerprint = false)
            route == "POST 3ds/${path.last()}" -> {
                val trx = transaction(path.last()).apply { challenged = true }
                // The split page tells the SDK that the payer finished it, as the bank's page does.
                val told = if (trx.split == null) "" else "<script>window.parent.postMessage({\"type\":\"bnpl-payment-success\"}, \"*\")</script>"
                return Answer(200, "<html><body>Confirmed. You may close this page.$told</body></html>", HTML)
            }
            route == "GET api/mobile/v1/user_details" -> needUser().let {
                buildJsonObject { put("uid", it.uid); put("name", "Stand-in user ${it.uid}") }
            }
            route == "GET api/mobile/v1/user_settings" -> needUser().settings
            route == "PUT api/mobile/v1/user_settings" -> needUser().apply { settings = body }.settings
            route == "GET api/mobile/v1/payment_methods" -> buildJsonObject {
                put("cards", JsonArray(needUser().cards.values.toList()))
                put("sbp_tokens", JsonArray(needUser().sbpTokens.values.toList()))
            }
            route == "GET api/mobile/v1/bank_logos" -> buildJsonObject {
                val logo = buildJsonObject { put("light", "${url}logos/light.png"); put("dark", "${url}logos/dark.png") }
                put(BANK, buildJsonObject { put("short", logo); put("circle", logo) })
            }
            route == "POST api/mobile/v1/cards/sync" -> needUser().cards[body.str("card_id")]
                ?: throw Refusal(404, "CARD_NOT_FOUND", "no such card")
            route == "GET api/mobile/v1/contacts" -> contacts(needUser())
            route == "POST api/mobile/v1/contacts" -> saveContact(needUser(), "c" + ids.incrementAndGet(), body)
            path.take(3) == listOf("api", "mobile", "v1") && path.getOrNull(3) == "contacts" -> {
                val contacts = needUser().contacts
                val id = path[4]
                if (id !in contacts) throw Refusal(404, "CONTACT_NOT_FOUND", "no such contact")
                when (method) {
                    "GET" -> contacts.getValue(id)
                    "PUT" -> saveContact(needUser(), id, body)
                    else -> contacts.remove(id).let { contacts(needUser()) }
                }
            }
            route == "POST api/v1/orders/render" -> buildJsonObject {
                put("currency_code", currency)
                put("cart", price(body))
                put("payment_methods", buildJsonArray {
                    add(JsonPrimitive("CARD"))
                    if (user?.sbpTokens?.isNotEmpty() == true) add(JsonPrimitive("SBP"))
                })
                catalog["required_fields"]?.let { put("required_fields", it) }
            }
            route == "POST api/v1/cashback" -> buildJsonObject {
                val amount = BigDecimal(body.str("amount")!!)
                put("amount", amount.multiply(CASHBACK_RATE).setScale(0, java.math.RoundingMode.DOWN).toPlainString())
                put("category", "5")
            }
            route == "POST api/v1/orders/create" -> createOrder(body).json
            route == "GET api/v1/orders/by-payment-url" -> orderByUrl(query["payment_url"]).json
            route == "GET api/v1/orders/meta/by-payment-url" -> buildJsonObject {
                put("merchant_id", orderByUrl(query["payment_url"]).json.str("merchant_id"))
            }
            route == "POST api/v1/orders/${path.getOrNull(3)}/session-bindings" -> order(path[3]).apply {
                sessionId = exchange.requestHeaders.getFirst("X-Session-Id") ?: throw Refusal(400, "NO_SESSION", "no session id")
            }.json
            route == "POST api/v1/orders/${path.getOrNull(3)}/transactions" -> {
                val order = order(path[3])
                val payer = needUser()
                val cardId = body.str("card_id")
                if (cardId !in payer.cards && body.str("sbp_token_id") !in payer.sbpTokens) {
                    throw Refusal(400, "INVALID_PAYMENT_METHOD", "unknown card or SBP token")
                }
                val transaction = Transaction("t" + ids.incrementAndGet(), order, payer, body.str("split_constructor"))
                transactions[transaction.id] = transaction
                trxAnswer(transaction)
            }
            route == "GET api/v1/transactions/${path.last()}" -> transaction(path.last()).let {
                advance(it)
                trxAnswer(it)
            }
            route == "POST api/v1/split/plans" -> splitPlans(BigDecimal(body.str("amount")!!))
            route == "GET api/v1/merchant/public-data" -> buildJsonObject {
                put("payment_methods", buildJsonArray { add(JsonPrimitive("CARD")); add(JsonPrimitive("SPLIT")) })
            }
            route == "GET api/v1/merchant/split" -> buildJsonObject { put("split_merchant_id", "split-${query["merchant_id"]}") }
            route == "GET api/v1/merchant/button-cashback" -> buildJsonObject {
                put("amount", CASHBACK_RATE.movePointRight(2).stripTrailingZeros().toPlainString())
            }
            route == "POST api/mobile/v1/validate" -> checkOrder(body)
            route == "POST api/mobile/v1/checkout" -> buildJsonObject {
                if (checkOrder(body).str("card_id") !in needUser().cards) throw Refusal(400, "INVALID_PAYMENT_METHOD", "unknown card")
                put("payment_token", Base64.getEncoder().encodeToString(body.toString().toByteArray()))
            }
            route == "POST bindings/v2.0/bindings" -> bind(needUser(), body)
            route == "GET bindings/v2.0/bindings/${path.last()}" -> bindingAnswer(binding(needUser(), path.last()))
            route == "POST api/mobile/v1/bindings/verify" -> bindingAnswer(binding(needUser(), body.str("binding_id")))
            route == "GET binding-3ds/${path.last()}" -> return Answer(
                200,
                "<html><body><h1>Confirm the card</h1><form method=\"post\" action=\"${url}binding-3ds/${path.last()}\">" +
                    "<button type=\"submit\">Confirm</button></form></body></html>",
                HTML,
            )
            route == "POST binding-3ds/${path.last()}" -> {
                val binding = bindings[path.last()]?.takeIf { it.status == "NEW" } ?: throw Refusal(404, "BINDING_NOT_FOUND", route)
                binding.status = "SUCCESS"
                binding.user.cards[binding.card.str("id")!!] = binding.card
                return Answer(200, "<html><body>Card confirmed. You may close this page.</body></html>", HTML)
            }
            else -> throw Refusal(404, "NOT_FOUND", route)
        }
        return Answer(200, json.toString())
    }

    private class Refusal(val code: Int, val reason: String, message: String) : Exception(message)

    /** A cart with each product's title and price from the catalog, and the total. */
    private fun price(request: JsonObject): JsonObject {
        var total = BigDecimal.ZERO
        val items = request.getValue("cart").jsonObject.getValue("items").jsonArray.map {
            val item = it.jsonObject
            val id = item.str("product_id")!!
            val product = prices[id] ?: throw Refusal(400, "UNKNOWN_PRODUCT", id)
            val count = BigDecimal(item.getValue("quantity").jsonObject.str("count")!!)
            if (count.signum() <= 0) throw Refusal(400, "INVALID_QUANTITY", count.toPlainString())
            val price = BigDecimal(product.str("price")!!)
            val sum = price.multiply(count)
            total += sum
            buildJsonObject {
                put("product_id", id)
                put("quantity", buildJsonObject { put("count", count.toPlainString()) })
                put("title", product.str("title"))
                put("unit_price", price.toPlainString())
                put("total", sum.toPlainString())
            }
        }
        return buildJsonObject {
            put("items", JsonArray(items))
            put("total", buildJsonObject { put("amount", total.toPlainString()) })
        }
    }

    private fun createOrder(request: JsonObject): Order {
        val id = "o" + ids.incrementAndGet()
        val metadata = request.str("metadata")
        val asks = metadata?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
            ?.filterValues { it == JsonPrimitive(true) }?.keys.orEmpty()
        val json = buildJsonObject {
            put("order_id", id)
            put("merchant_id", request.str("merchant_id"))
            put("currency_code", currency)
            put("cart", price(request))
            metadata?.let { put("metadata", it) }
            put("payment_url", "${url}pay/$id")
        }
        return Order(id, json, asks).also { orders[id] = it }
    }

    private fun order(id: String) = orders[id] ?: throw Refusal(404, "ORDER_NOT_FOUND", id)

    private fun orderByUrl(paymentUrl: String?) =
        orders.values.firstOrNull { it.json.str("payment_url") == paymentUrl } ?: throw Refusal(404, "ORDER_NOT_FOUND", "$paymentUrl")

    private fun transaction(id: String) = transactions[id] ?: throw Refusal(404, "TRANSACTION_NOT_FOUND", id)

    /**
     * Each state holds for one more check before the next (the backend takes a moment): NEW, then
     * FINGERPRINTING and THREEDS_CHALLENGE where the order's metadata asks for them ("fingerprinting",
     * "threeds"; a split always has its split page; each waits until its page was opened or confirmed), then the end.
     */
    private fun advance(trx: Transaction) {
        trx.checks++
        if (trx.checks % 2 == 1 || trx.status in FINAL) return
        val next = when {
            "fingerprinting" in trx.order.asks && !trx.fingerprinted ->
                if (trx.status == "FINGERPRINTING") return else "FINGERPRINTING"
            ("threeds" in trx.order.asks || trx.split != null) && !trx.challenged ->
                if (trx.status == "THREEDS_CHALLENGE") return else "THREEDS_CHALLENGE"
            authorize(trx.order.id) -> "AUTHORIZED"
            else -> {
                trx.reasonCode = UNPAID_REASON
                "FAILED"
            }
        }
        trx.status = next
        trx.version++
    }

    private fun trxAnswer(trx: Transaction) = buildJsonObject {
        put("transaction", buildJsonObject {
            put("transaction_id", trx.id)
            put("version", trx.version)
            put("status", trx.status)
            when (trx.status) {
                "FINGERPRINTING" -> put("action_url", "${url}fingerprinting/${trx.id}")
                "THREEDS_CHALLENGE" -> {
                    put("action", "THREEDS")
                    put("action_url", "${url}3ds/${trx.id}")
                }
            }
            trx.reasonCode?.let { put("reason_code", it) }
        })
    }

    private fun page(trxId: String, fingerprint: Boolean): Answer {
        val trx = transaction(trxId)
        val html = if (fingerprint) {
            trx.fingerprinted = true
            "<html><body>Device checked.</body></html>"
        } else {
            "<html><body><h1>${if (trx.split == null) "Confirm the payment" else "Pay in parts (${trx.split})"}</h1><p>Order ${trx.order.id}, " +
                "${trx.order.json.getValue("cart").jsonObject.getValue("total").jsonObject.str("amount")} $currency</p>" +
                "<form method=\"post\" action=\"${url}3ds/$trxId\"><button type=\"submit\">Confirm</button></form></body></html>"
        }
        return Answer(200, html, HTML)
    }

    /** A merchant's order for a payment token: where it lists items, their amounts make its total. */
    private fun checkOrder(body: JsonObject): JsonObject {
        val order = body.getValue("order").jsonObject
        val sum = (order["items"] as? JsonArray)?.fold(BigDecimal.ZERO) { sum, item -> sum + BigDecimal(item.jsonObject.str("amount")) }
        val total = BigDecimal(order.getValue("total").jsonObject.str("amount"))
        if (sum != null && sum.compareTo(total) != 0) throw Refusal(400, "ORDER_TOTAL_MISMATCH", "items make $sum, not $total")
        return body
    }

    private fun contacts(user: User) = buildJsonObject { put("contacts", JsonArray(user.contacts.values.toList())) }

    private fun saveContact(user: User, id: String, body: JsonObject): JsonObject {
        val contact = JsonObject(body + ("id" to JsonPrimitive(id)))
        user.contacts[id] = contact
        return contact
    }

    private fun splitPlans(amount: BigDecimal) = buildJsonObject {
        val part = amount.divide(BigDecimal(4), 2, java.math.RoundingMode.UP)
        put("plans", buildJsonArray {
            add(buildJsonObject {
                put("constructor", "split_4_2w")
                put("loan", amount.toPlainString())
                put("fee", "0")
                put("payments", JsonArray((0 until 4).map { n ->
                    val sum = if (n < 3) part else amount - part.multiply(BigDecimal(3))
                    val date = java.time.Instant.now().plus(java.time.Duration.ofDays(14L * n))
                    buildJsonObject { put("amount", sum.toPlainString()); put("datetime", date.toString()) }
                }))
            })
        })
    }

    /** Decrypts the card with the stand-in's private key, checks it, and keeps it as a new binding. */
    private fun bind(user: User, body: JsonObject): JsonObject {
        val cipher = Cipher.getInstance(transformation(body.str("hash_algo")))
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val card = try {
            val plain = cipher.doFinal(Base64.getDecoder().decode(body.str("card_data_encrypted")!!))
            Json.parseToJsonElement(plain.decodeToString()).jsonObject
        } catch (e: Exception) {
            throw Refusal(400, "DECRYPTION_FAILED", e.toString())
        }
        val number = card.str("card_number").orEmpty()
        if (!luhn(number)) throw Refusal(400, "INVALID_CARD_NUMBER", "card number fails its check digit")
        val id = "card-" + ids.incrementAndGet()
        val stored = buildJsonObject {
            put("id", id)
            put("trust_card_id", "trust-$id")
            put("last4", number.takeLast(4))
            put("card_network", when (number.first()) { '4' -> "VISA"; '5' -> "MASTERCARD"; '2' -> "MIR"; else -> "UNKNOWN" })
            put("issuer_bank", BANK)
            put("allowed_auth_methods", buildJsonArray { add(JsonPrimitive("PAN_ONLY")) })
            put("expiration_month", card.str("expiration_month")!!.toInt())
            put("expiration_year", card.str("expiration_year")!!.toInt())
        }
        val binding = Binding("b" + ids.incrementAndGet(), user, stored)
        bindings[binding.id] = binding
        return buildJsonObject { put("binding", buildJsonObject { put("id", binding.id) }) }
    }

    private fun binding(user: User, id: String?) =
        bindings[id]?.takeIf { it.user === user } ?: throw Refusal(404, "BINDING_NOT_FOUND", "$id")

    private fun bindingAnswer(binding: Binding) = buildJsonObject {
        put("binding_id", binding.id)
        put("status", binding.status)
        if (binding.status == "SUCCESS") put("card_id", binding.card.str("id"))
        // A new binding waits for the bank's 3DS page to be confirmed.
        if (binding.status == "NEW") put("action_url", "${url}binding-3ds/${binding.id}")
    }

    private fun transformation(hash: String?): String {
        val name = hash.orEmpty().uppercase().replace("-", "")
        return when (name) {
            "", "NONE" -> "RSA/ECB/PKCS1Padding"
            "SHA1", "SHA224", "SHA256", "SHA384", "SHA512" -> "RSA/ECB/OAEPWithSHA-${name.removePrefix("SHA")}AndMGF1Padding"
            else -> throw Refusal(400, "UNKNOWN_HASH", name)
        }
    }

    private fun luhn(number: String) = number.length in 12..19 && number.all(Char::isDigit) &&
        number.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> d / 10 + d % 10 } else it } }
            .sum() % 10 == 0

    private fun send(exchange: HttpExchange, code: Int, type: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun failure(reason: String, message: String) = buildJsonObject {
        put("status", "fail")
        put("reason_code", reason)
        put("message", message)
    }

    companion object {
        const val DATA_DIR = "stubs/com/yandex/pay/backend"
        const val UNPAID_REASON = "TRANSACTION_AQCUIRING_ERROR"
        private const val BANK = "STAND_IN_BANK"
        private const val JSON = "application/json; charset=utf-8"
        private const val HTML = "text/html; charset=utf-8"
        private val CASHBACK_RATE = BigDecimal("0.05")
        private val FINAL = setOf("FAILED", "AUTHORIZED")

        private fun JsonObject.str(name: String) = (this[name] as? JsonPrimitive)?.contentOrNull
    }
}
