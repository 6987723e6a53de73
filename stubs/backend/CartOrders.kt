// Stand-in's carts, orders, returns (RMA) and loyalty: a cart holds variant lines and totals them, submitting it
// places an order (stock goes down, the cart empties), a return is registered against an order line. Past orders,
// returns and loyalty balances come from seed.json ("orders", "rmas", customer "loyalty").
package stubs.backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class CartOrders(private val b: Backend) {
    private val carts = mutableMapOf<String, Json>()
    private val catalog get() = b.catalog
    private val vat = 0.23

    init {
        b.route("POST", "/cart") { c -> data(newCart(c.customerOrNull())) }
        b.route("GET", "/cart/{id}") { c -> data(view(cart(c))) }
        b.route("GET", "/api/v3/cart/{id}/only-items") { c -> data(view(cart(c))) }
        b.route("GET", "/api/v3/cart/{id}/only-frame") { c -> data(mapOf("id" to cart(c)["id"])) }
        // add a variant: {sku, parentSku, options}; the same variant again raises its quantity
        b.route("PATCH", "/cart/{id}") { c ->
            val cart = cart(c)
            val sku = c.field("sku") as? String ?: throw HttpError(400, "sku missing")
            val product = catalog.productOf(sku) ?: throw HttpError(404, "no product $sku")
            val line = lines(cart).find { it["sku"] == sku }
            val qty = (line?.get("quantity").num() + 1).toInt()
            checkStock(sku, qty)
            if (line != null) line["quantity"] = qty
            else lines(cart) += mutableMapOf("id" to nextId(), "uid" to UUID.randomUUID().toString(), "sku" to sku,
                "parentSku" to product["sku"], "quantity" to 1)
            data(view(cart))
        }
        // another option of a line's product (e.g. size): the line moves to the variant with that option and its other options
        b.route("POST", "/cart/{cartId}/change_product_option") { c ->
            val cart = cart(c)
            val line = line(cart, c.field("itemId").num().toInt())
            val code = c.field("code")
            val attrs = catalog.variant(line["sku"] as String)!!["attributes"].objs()
            val wanted = attrs.map { if (it["code"] == code) it["code"] to c.field("optionValue").num() else it["code"] to it["value_index"].num() }.toMap()
            val variant = catalog.productOf(line["sku"] as String)!!["variants"].objs()
                .find { v -> v["attributes"].objs().associate { it["code"] to it["value_index"].num() } == wanted } ?: throw HttpError(400, "no such option")
            val sku = variant["product"].obj()["sku"] as String
            checkStock(sku, line["quantity"].num().toInt())
            line["sku"] = sku
            data(view(cart))
        }
        b.route("PATCH", "/cart/{id}/items/{itemId}") { c ->
            val cart = cart(c)
            val line = line(cart, c.p("itemId").toInt())
            val qty = c.field("quantity").num().toInt()
            if (qty <= 0) lines(cart).remove(line) else { checkStock(line["sku"] as String, qty); line["quantity"] = qty }
            data(view(cart))
        }
        b.route("POST", "/api/v3/cart/{id}/update-quote-item") { c ->
            val cart = cart(c)
            val line = lines(cart).find { it["uid"] == c.field("itemId") || it["id"].num() == c.field("itemId").num() } ?: throw HttpError(404, "no item")
            c.field("checked")?.let { line["deferred"] = it }
            c.field("quantity")?.let { checkStock(line["sku"] as String, it.num().toInt()); line["quantity"] = it.num().toInt() }
            data(view(cart))
        }
        b.route("DELETE", "/cart/{id}/items") { c ->
            val cart = cart(c)
            lines(cart).remove(line(cart, c.field("itemId").num().toInt()))
            data(view(cart))
        }
        b.route("DELETE", "/api/v3/cart/{id}/items") { c ->
            val cart = cart(c)
            val ids = (c.field("itemIds") as List<*>).map { it.num().toInt() }
            lines(cart).removeAll { it["id"].num().toInt() in ids }
            data(view(cart))
        }
        b.route("POST", "/cart/merge_carts") { c ->
            val from = carts[c.q("sourceCartId")] ?: throw HttpError(404, "no cart")
            val to = carts[c.q("destinationCartId")] ?: throw HttpError(404, "no cart")
            lines(to) += lines(from)
            lines(from).clear()
        }
        // a discount code from seed "discountCodes", or one of the signed-in customer's own coupons (customer "coupons")
        // that is available for use and not archived (a percentage off the lines); an unknown code is refused (400), and
        // so is a coupon of theirs that can't be used now
        b.route("POST", "/cart/{cartId}/apply_coupon") { c ->
            val cart = cart(c)
            val code = (c.field("couponCode") as? String)?.trim().orEmpty()
            val own = c.customerOrNull()?.get("coupons").objs().find { it["code"].toString().equals(code, ignoreCase = true) }
            if (own != null && (own["availableForUse"] != true || own["isArchived"] == true))
                throw HttpError(400, "The coupon \"$code\" can't be used now.")
            val found = own ?: b.list("discountCodes").find { it["code"].toString().equals(code, ignoreCase = true) }
                ?: throw HttpError(400, "The coupon code \"$code\" is not valid.")
            if (lines(cart).isEmpty()) throw HttpError(400, "The cart is empty.")
            data(view(cart.also { it["coupon"] = found }))
        }
        b.route("DELETE", "/cart/{cartId}/remove_coupon") { c -> data(view(cart(c).also { it.remove("coupon") })) }
        b.route("POST", "/cart/{cartId}/set_guest_email") { c -> data(view(cart(c).also { it["email"] = c.field("email") })) }
        // an address: {address: {firstname, lastname, street, postcode, city, telephone, country_code...}}; one with a field missing is
        // refused (400); the delivery address offers the seed's shipping methods
        b.route("POST", "/cart/{cartId}/set_shipping_address") { c ->
            val cart = cart(c)
            data(view(cart.also { it["shipping_address"] = address(c).also { a -> a["available_shipping_methods"] = b.list("shippingMethods") } }))
        }
        b.route("POST", "/cart/{cartId}/set_billing_address") { c -> data(view(cart(c).also { it["billing_address"] = address(c) })) }
        // a carrier's method from seed "shippingMethods"; any other is not available for the cart (400)
        b.route("POST", "/cart/{cartId}/set_shipping_method") { c ->
            val method = b.list("shippingMethods").find { it["carrier_code"] == c.field("carrierCode") && it["method_code"] == c.field("methodCode") }
                ?: throw HttpError(400, "shipping method not available")
            val cart = cart(c)
            val address = cart["shipping_address"] as? Json ?: throw HttpError(400, "set the delivery address first")
            address["selected_shipping_method"] = method
            // a pick-up point is one of the carrier's (400 otherwise); the cart names it under destination_label
            val destination = (c.field("destinationAttributes") as? Map<*, *>)?.toMutableMap()
            val code = destination?.get("destination_code")?.toString().orEmpty()
            if (code.isNotBlank()) {
                val point = b.deliveryPoint(method["carrier_code"], code) ?: throw HttpError(400, "no such pick-up point")
                destination!!["destination_label"] = listOf("name", "street", "city").mapNotNull { point[it]?.toString() }.joinToString(", ")
            }
            data(view(cart.also { it["shipping_method"] = method; it["destination"] = destination }))
        }
        // {methodCode, is_invoice}: one of the seed's payment methods ("paymentMethods"), any other is refused (400);
        // a PayU bank ({payu_gateway: {payu_method}}) must be one of the method's pay-by-links (400 otherwise), and the cart keeps it
        b.route("POST", "/cart/{cartId}/set_payment_method") { c ->
            val code = c.field("methodCode") ?: c.field("code") ?: c.field("method")
            val method = b.list("paymentMethods").find { it["code"] == code } ?: throw HttpError(400, "payment method not available")
            val bank = (c.field("payu_gateway") as? Map<*, *>)?.get("payu_method")
            val banks = (method["additional_data"] as? Map<*, *>)?.get("payByLinks").objs().map { it["value"] }
            if (bank != null && bank !in banks) throw HttpError(400, "bank not available")
            data(view(cart(c).also { it["payment"] = code; it["is_invoice"] = c.field("is_invoice") == true; it["payu_method"] = bank }))
        }
        b.route("POST", "/cart/{cartId}/submit_order") { c -> data(submit(c, cart(c))) }
        // The cart's delivery estimate: the longest of its products' ("1-2 days" by its last number); null with none.
        b.route("GET", "/cart/{cartId}/estimated_shipping") { c ->
            val times = lines(cart(c)).mapNotNull { catalog.productOf(it["sku"] as String)?.get("estimated_shipping")?.obj()?.get("delivery_time") as String? }
            data(mapOf("delivery_time" to times.maxByOrNull { Regex("\\d+").findAll(it).lastOrNull()?.value?.toInt() ?: 0 }, "shipping_time" to null))
        }
        // The cashback that the cart's total earns and the next step's, from the seed's steps ("cashback").
        b.route("GET", "/cart-utils/important-amounts") { c ->
            val total = c.q("cartTotal")?.toDoubleOrNull() ?: throw HttpError(400, "cartTotal")
            val steps = b.list("cashback").sortedBy { it["from"].num() }
            fun cashback(step: Json?) = step?.let { mapOf("cartTotal" to total, "missingAmount" to maxOf(0.0, it["from"].num() - total), "cashbackValue" to it["value"]) }
            data(mapOf("currentCashback" to cashback(steps.lastOrNull { it["from"].num() <= total }),
                "nextPossibleCashback" to cashback(steps.firstOrNull { it["from"].num() > total }), "possibleDiscount" to null))
        }
        // newest first
        b.route("GET", "/customers/me/orders/V2") { c -> data(mapOf("orders" to orders(c.customer()).sortedByDescending { it["created_at"] as String })) }
        // The payment provider's stand-in: an order's payment page answers unpaid (back to the shop's failure page)
        // unless a test's own call has paid it (POST /payments/{orderId}); paid, it leads back to the shop's success page.
        b.route("GET", "/payments/{orderId}") { c ->
            val order = b.list("orders").find { it["id"] == c.p("orderId") } ?: throw HttpError(404, "no order")
            val back = if (order["paid"] == true) "/checkout/onepage/success/" else "/payment/problem?finished"
            mockwebserver3.MockResponse.Builder().code(302).addHeader("Location", b.url + back).build()
        }
        b.route("POST", "/payments/{orderId}") { c ->
            (b.list("orders").find { it["id"] == c.p("orderId") } ?: throw HttpError(404, "no order"))["paid"] = true
            Unit
        }
        b.route("GET", "/customers/me/orders/{orderId}/payment-url") { c ->
            val order = orders(c.customer()).find { it["id"] == c.p("orderId") } ?: throw HttpError(404, "no order")
            // the address comes back under the envelope's paymentUrl, as the app reads it
            mapOf("status" to "success", "paymentUrl" to "${b.url}/payments/${order["id"]}")
        }
        b.route("GET", "/loyalty_cards") { c ->
            val cards = c.customer()["loyalty"]?.obj()?.get("cards").objs()
            data(mapOf("items" to cards, "total_count" to cards.size))
        }
        b.route("GET", "/loyalty_cards/{id}/orders") { c ->
            val customer = c.customer()
            if (customer["loyalty"]?.obj()?.get("cards").objs().none { it["card_code"] == c.p("id") }) throw HttpError(404, "no card")
            val limit = c.q("limit")?.toInt() ?: 20
            // the card's purchases in a store (customer loyalty "storeOrders")
            val all = customer["loyalty"].obj()["storeOrders"].objs().map { Orders.labelled(b, it) }.sortedByDescending { it["created_at"] as String }
            mapOf("status" to "success", "items" to all.drop(((c.q("page")?.toInt() ?: 1) - 1) * limit).take(limit))
        }
        b.route("GET", "/users/me/profile") { c ->
            val customer = c.customer()
            val loyalty = customer["loyalty"]?.obj() ?: throw HttpError(404, "not in the loyalty programme")
            data(mapOf("_id" to customer["id"].num().toLong().toString(), "email" to customer["email"], "magentoUserId" to customer["id"],
                "cardNumbers" to loyalty["cards"].objs().map { it["card_code"] }, "loyaltyPoints" to balance(loyalty),
                "highestLoyaltyThresholdReached" to loyalty["level"], "detailedLoyaltyData" to mapOf("isElite" to false,
                    "currentLevel" to loyalty["level"], "nextLevelDetails" to loyalty["nextLevel"])))
        }
        b.route("GET", "/loyalty-points") { c -> data(c.customer()["loyalty"]?.obj()?.get("history").objs()) }
        b.route("GET", "/rma/customerRmas") { c ->
            data(mapOf("items" to b.list("rmas").filter { it["customer"] == c.customer()["email"] }.map { it.filterKeys { k -> k != "customer" } }))
        }
        b.route("POST", "/rma/createRma") { c -> data(createRma(c)) }
        // the claim bank step checks an account number (IBAN) before going on: 404 for one that is no valid IBAN
        b.route("GET", "/v1/validation/bank_account") { c -> if (validIban(c.q("number").orEmpty())) data(null) else throw HttpError(404, "invalid bank account") }
        // the customer's order as a return starts from it: its lines with the quantities still returnable and each line's
        // product (the catalogue's, by the line's variant), and the return types allowed (4 a return, 1 a claim; none for
        // an order with nothing left to return)
        b.route("POST", "/rma/rmaInitializationOrderData") { c ->
            val order = orders(c.customer()).find { it["id"] == c.field("order_id") } ?: throw HttpError(404, "no order")
            val items = order["items"].objs().map { l -> l + ("product" to catalog.productOf(l["sku"] as String)?.let(catalog::view)) }
            data(mapOf("email" to c.customer()["email"], "order" to order + ("items" to items),
                "rma_types_allowed" to if (order["items"].objs().any { it["rma_qty_allowed"].num() > 0 }) listOf(4, 1) else emptyList()))
        }
        // a guest's return starts from an order's number and the e-mail it was placed with: a pair that matches no order is
        // refused (success false, with the reason); a matching one gets a token, which the shop would e-mail as a link
        // (kept in "guestRmaTokens"); the token then gives the order as the signed-in call does, and 404 when unknown
        b.route("POST", "/rma/rmaInitializeGuest") { c ->
            val order = b.list("orders").find { it["increment_id"] == c.field("increment_id") &&
                (it["email"] ?: it["customer"]).toString().equals(c.field("email")?.toString()?.trim(), ignoreCase = true) }
                ?: return@route data(mapOf("success" to false, "message" to "No order of this number was placed with this e-mail address"))
            b.list("guestRmaTokens") += mutableMapOf("token" to UUID.randomUUID().toString(), "order_id" to order["id"], "email" to c.field("email"))
            data(mapOf("success" to true, "message" to "We have sent a link to start the return to your e-mail address"))
        }
        b.route("POST", "/rma/rmaGuestInitializationOrderData") { c ->
            val token = b.list("guestRmaTokens").find { it["token"] == c.field("token") } ?: throw HttpError(404, "unknown token")
            val order = b.list("orders").find { it["id"] == token["order_id"] }!!.let { Orders.labelled(b, it.filterKeys { k -> k != "customer" }) }
            val items = order["items"].objs().map { l -> l + ("product" to catalog.productOf(l["sku"] as String)?.let(catalog::view)) }
            data(mapOf("email" to token["email"], "order" to order + ("items" to items),
                "rma_types_allowed" to if (order["items"].objs().any { it["rma_qty_allowed"].num() > 0 }) listOf(4, 1) else emptyList()))
        }
        b.route("GET", "/rma/rmaDictionary") { data(b.seed["rmaDictionary"]) }
        // the kinds of return and how each is sent back (seed "rmaTypes": a return is "refund", a claim "complaint")
        b.route("GET", "/rma/rmaTypeList") { data(b.seed["rmaTypes"]) }
        // the defects a claim can name (seed "rmaDefects": label, and value the id a claim sends as its custom field "defect")
        b.route("GET", "/rma/rmaDefects") { data(b.seed["rmaDefects"]) }
        // the statements a return or claim is sent with (seed "rmaAgreements"; a claim accepts id 99), those of the website
        // asked for (an entry's "website_ids"; an entry without them is every website's), else of the default one (storeConfig)
        b.route("GET", "/rma/agreements") { c ->
            val website = c.q("website_id")?.toInt() ?: b.seed["storeConfig"].obj()["website_id"].num().toInt()
            data(b.seed["rmaAgreements"].objs().filter { a -> (a["website_ids"] as? List<*>)?.any { it.num().toInt() == website } ?: true })
        }
    }

    private fun nextId() = (carts.values.flatMap { lines(it) }.maxOfOrNull { it["id"].num().toInt() } ?: 0) + 1

    private fun newCart(customer: Json?): String = UUID.randomUUID().toString().also {
        carts[it] = mutableMapOf("id" to it, "customer" to customer?.get("email"), "items" to mutableListOf<Json>())
    }

    /** The cart of the path; a customer's cart can only be read with their token. */
    private fun cart(c: Call): Json {
        val cart = carts[c.params["id"] ?: c.p("cartId")] ?: throw HttpError(404, "no cart")
        if (cart["customer"] != null && cart["customer"] != c.customerOrNull()?.get("email")) throw HttpError(401, "not your cart")
        return cart
    }

    private fun lines(cart: Json) = cart["items"].objs()
    private fun line(cart: Json, id: Int) = lines(cart).find { it["id"].num().toInt() == id } ?: throw HttpError(404, "no item $id")

    private fun checkStock(sku: String, qty: Int) {
        if (qty > catalog.variant(sku)?.get("product").obj()["stock_available_qty"].num()) throw HttpError(400, "only so many of $sku in stock")
    }

    private fun price(v: Double, currency: Any?) = mapOf("value" to Math.round(v * 100) / 100.0, "currency" to currency)

    private fun currency() = b.seed["storeConfig"].obj()["default_display_currency_code"]

    /** Line price: the product's payable price times quantity; deferred lines (saved for later) are not counted. */
    private fun lineTotal(l: Json) = catalog.price(catalog.productOf(l["sku"] as String)!!) * l["quantity"].num()

    /** The lines' totals; a discount code (seed "discountCodes") takes its percentage off. */
    private fun totals(items: List<Json>, coupon: Json? = null): Map<String, Any?> {
        val gross = items.filter { it["deferred"] != true }.sumOf(::lineTotal)
        val cur = currency()
        val off = coupon?.let { gross * it["percent"].num() / 100 } ?: 0.0
        return mapOf("subtotal_including_tax" to price(gross, cur), "subtotal_excluding_tax" to price(gross / (1 + vat), cur),
            "subtotal_with_discount_excluding_tax" to price((gross - off) / (1 + vat), cur), "grand_total" to price(gross - off, cur),
            "cash_on_delivery_fee" to price(0.0, cur), "applied_taxes" to emptyList<Any>(),
            "discounts" to listOfNotNull(coupon?.let { mapOf("label" to it["code"], "amount" to price(off, cur), "percent" to it["percent"].toString()) }))
    }

    /** The cart's answer; the chosen payment method says whether an invoice is wanted. */
    private fun view(cart: Json): Json = cartView(cart).also { v ->
        (v["selected_payment_method"] as? Map<*, *>)?.takeIf { it.isNotEmpty() }?.let { v["selected_payment_method"] = it + ("is_invoice" to (cart["is_invoice"] == true)) +
            ("additional_info" to listOfNotNull(cart["payu_method"]?.let { bank -> mapOf("key" to "payu_method", "value" to bank) })) }
    }

    /** An address of the request ({address: ...}) as the cart answers it; 400 when a field that an order needs is missing. */
    private fun address(c: Call): Json {
        val a = c.field("address") as? Json ?: throw HttpError(400, "address is required")
        for (field in listOf("firstname", "lastname", "street", "postcode", "city", "telephone", "country_code")) {
            val value = a[field]
            if (value == null || value.toString().isBlank() || (value is List<*> && value.all { it.toString().isBlank() })) throw HttpError(400, "$field is required")
        }
        return mutableMapOf("firstname" to a["firstname"], "lastname" to a["lastname"], "street" to a["street"], "postcode" to a["postcode"],
            "city" to a["city"], "telephone" to a["telephone"], "vat_id" to a["vat_id"], "company" to a["company"],
            "region" to mapOf("code" to a["region"], "label" to a["region"], "region_id" to a["region_id"]),
            "country" to mapOf("code" to a["country_code"], "label" to a["country_code"]))
            .also { saveInAddressBook(c, a) }
    }

    /** A signed-in customer's address sent with save_in_address_book goes into their address book as well. */
    private fun saveInAddressBook(c: Call, a: Json) {
        if (a["save_in_address_book"] != true) return
        val book = (c.customerOrNull() ?: return).getOrPut("addresses") { mutableListOf<Json>() }.objs()
        book += mutableMapOf("id" to (book.maxOfOrNull { it["id"].num() } ?: 0.0) + 1, "firstname" to a["firstname"], "lastname" to a["lastname"],
            "street" to a["street"], "postcode" to a["postcode"], "city" to a["city"], "telephone" to a["telephone"], "country_id" to a["country_code"],
            "company" to a["company"], "vat_id" to a["vat_id"])
    }

    /** One answer that reads both as the app's Cart and as CartWithOnlyItems. */
    private fun cartView(cart: Json): Json {
        val cur = currency()
        val methods = b.list("paymentMethods")
        val free = b.seed["storeConfig"].obj()["free_shipping_threshold_amount"].num()
        val total = totals(lines(cart), (cart["coupon"] as Json?))
        return mutableMapOf("id" to cart["id"], "prices" to total,
            "items" to lines(cart).map { l ->
                val variant = catalog.variant(l["sku"] as String)!!
                val unit = catalog.price(catalog.productOf(l["sku"] as String)!!)
                mapOf("id" to l["id"], "uid" to l["uid"], "deferred" to (l["deferred"] ?: false), "quantity" to l["quantity"], "qty" to l["quantity"],
                    "is_delay" to false, "personalized" to false,
                    "product" to catalog.view(catalog.productOf(l["sku"] as String)!!).also { it["sku"] = l["sku"] },
                    "configurable_options" to variant["attributes"].objs().map { a ->
                        mapOf("option_label" to a["code"], "value_label" to a["label"], "value_id" to a["value_index"])
                    },
                    "price_incl_tax" to price(unit, cur), "total_price_incl_tax" to price(lineTotal(l), cur))
            },
            "shipping_addresses" to listOfNotNull(cart["shipping_address"]), "delivery_delay" to mapOf("is_delay" to false),
            "applied_coupons" to listOfNotNull((cart["coupon"] as Json?)?.let { mapOf("code" to it["code"]) }), "applied_cashback_coupons" to emptyList<Any>(),
            "available_payment_methods" to methods, "selected_payment_method" to (methods.find { it["code"] == cart["payment"] } ?: mapOf<String, Any>()),
            "destination_attributes" to (cart["destination"] ?: mapOf<String, Any>()), "billing_address" to (cart["billing_address"] ?: mapOf<String, Any>()), "email" to cart["email"],
            "amountMissingForFreeShipping" to maxOf(0.0, free - total["grand_total"].obj()["value"].num()))
    }

    /** Places the order: takes the cart's lines out of stock, records the order, and gives the customer a new empty cart. */
    private fun submit(c: Call, cart: Json): Json {
        val items = lines(cart).filter { it["deferred"] != true }
        if (items.isEmpty()) throw HttpError(400, "cart is empty")
        // an order needs where it goes, how, and how it is paid; a guest also an e-mail address
        if (cart["shipping_address"] == null) throw HttpError(400, "no delivery address")
        if (cart["shipping_method"] == null) throw HttpError(400, "no delivery method")
        if (cart["payment"] == null) throw HttpError(400, "no payment method")
        if (cart["customer"] == null && cart["email"] == null) throw HttpError(400, "no e-mail address")
        items.forEach { checkStock(it["sku"] as String, it["quantity"].num().toInt()) }
        items.forEach { l -> catalog.variant(l["sku"] as String)!!["product"].obj().let { it["stock_available_qty"] = it["stock_available_qty"].num() - l["quantity"].num() } }
        val number = (b.list("orders").maxOf { it["increment_id"].toString().toLong() } + 1).toString()
        val method = b.list("paymentMethods").find { it["code"] == (c.field("paymentMethod") ?: cart["payment"]) } ?: b.list("paymentMethods").first()
        // a method paid online sends the customer on to the provider's page for this order
        val payment = if (method["online"] == true) method + ("payment_url" to "${b.url}/payments/$number") else method
        val cur = currency()
        b.list("orders") += mutableMapOf("id" to number, "increment_id" to number, "customer" to (cart["customer"] ?: cart["email"]),
            "created_at" to LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "status_code" to "new", "payment_method" to payment,
            "grand_total" to totals(items, cart["coupon"] as Json?)["grand_total"].obj()["value"], "prices" to mapOf("grand_total" to totals(items, cart["coupon"] as Json?)["grand_total"]),
            "shipments" to mutableListOf<Any>(), "isRmaAllowed" to true, "can_cancel" to true,
            "items" to items.map { l ->
                mapOf("item_id" to l["id"].toString(), "sku" to l["sku"], "parent_sku" to l["parentSku"], "name" to catalog.productOf(l["sku"] as String)!!["name"],
                    "quantity" to l["quantity"], "price_incl_tax" to price(lineTotal(l) / l["quantity"].num(), cur),
                    "total_price_incl_tax" to price(lineTotal(l), cur), "rma_qty_allowed" to l["quantity"], "is_rma_allowed" to true, "personalized" to false)
            })
        lines(cart).removeAll(items)
        // the order keeps where it goes and how; the cart starts its next checkout afresh
        b.list("orders").last().putAll(mapOf("customer" to (cart["customer"] ?: c.customerOrNull()?.get("email") ?: cart["email"]), "email" to cart["email"], "shipping_address" to cart["shipping_address"], "shipping_method" to cart["shipping_method"]))
        listOf("shipping_method", "payment", "payu_method", "is_invoice", "destination").forEach { cart.remove(it) }
        (cart["shipping_address"] as? Json)?.remove("selected_shipping_method")
        return mutableMapOf("new_cart_id" to cart["id"], "order" to mapOf("order_id" to number, "payment" to payment))
    }

    private fun orders(customer: Json) = b.list("orders").filter { it["customer"] == customer["email"] }.map { Orders.labelled(b, it.filterKeys { k -> k != "customer" }) }

    private fun balance(loyalty: Json) = loyalty["history"].objs().sumOf { it["points"].num() }.toInt()

    /** Registers a return of order lines: each line may be returned up to the quantity still allowed. */
    private fun createRma(c: Call): Json {
        val customer = c.customer()
        val req = c.field("rma_orders").obj()
        val order = b.list("orders").find { it["customer"] == customer["email"] && it["id"] == req["order_id"] } ?: throw HttpError(404, "no order")
        // a claim (rma_type 1) names one of the seed's defects and a resolution of the dictionary; a refund's bank account must be a valid IBAN
        val claim = c.field("rma_type").num() == 1.0
        val fields = c.field("custom_fields").objs().associate { it["code"] to it["value"] as? String }
        if (claim) {
            if (b.seed["rmaDefects"].objs().none { it["value"] == fields["defect"] }) throw HttpError(400, "unknown defect")
            val resolutions = b.seed["rmaDictionary"].obj()["resolutions"].objs().map { it["id"].num() }
            if (req["items"].objs().any { it["resolution_id"].num() !in resolutions }) throw HttpError(400, "unknown resolution")
            fields["account_number"]?.let { if (!validIban(it)) throw HttpError(400, "invalid bank account") }
        }
        // a courier's pick-up (method "dpd") is on a weekday from today, in one of the slots of the seed's "rmaTimetable" (of the
        // sender's postcode's area when an address is sent)
        val shipment = c.field("shipment") as? Map<*, *> ?: emptyMap<String, Any?>()
        if (shipment["method"] == "dpd") {
            val day = (shipment["date"] as? String)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            val postcode = (shipment["address"] as? Map<*, *>)?.get("postcode") as? String ?: ""
            if (day == null || day < LocalDate.now() || day.dayOfWeek.value > 5) throw HttpError(400, "pick-up date not available")
            if (b.seed["rmaTimetable"].objs().none { postcode.startsWith(it["area"] as String) && it["from"] == shipment["time_from"] && it["to"] == shipment["time_to"] })
                throw HttpError(400, "pick-up time not available")
        }
        val returned = req["items"].objs().map { r ->
            val line = order["items"].objs().find { it["item_id"] == r["order_item_id"].num().toInt().toString() } ?: throw HttpError(400, "no such order line")
            val qty = r["qty_requested"].num()
            if (qty <= 0 || qty > line["rma_qty_allowed"].num()) throw HttpError(400, "return quantity not allowed")
            line["rma_qty_allowed"] = line["rma_qty_allowed"].num() - qty
            mapOf("item_sku" to line["sku"], "item_name" to line["name"], "qty_requested" to qty, "reason_id" to r["reason_id"],
                "resolution_id" to r["resolution_id"], "condition_id" to r["condition_id"]) + (if (claim) mapOf("defect" to fields["defect"]) else emptyMap())
        }
        val number = "R" + (b.list("rmas").size + 1).toString().padStart(6, '0')
        val rmaOrders = listOf(mapOf("order_number" to order["increment_id"], "type" to (c.field("rma_type") ?: req["type"]), "items" to returned))
        b.list("rmas") += mutableMapOf("id" to number, "increment_id" to number, "customer" to customer["email"],
            "created_at" to LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "orders" to rmaOrders, "status_info" to mapOf("name" to "Registered"), "shipment" to shipment)
        return mutableMapOf("rma" to mapOf("increment_id" to number, "orders" to rmaOrders), "shipment" to mapOf("success" to true))
    }

    /** An IBAN's check: country letters and check digits moved to the end, letters as numbers, the whole modulo 97 is 1. */
    private fun validIban(iban: String): Boolean {
        val s = iban.replace(" ", "").uppercase()
        if (s.length < 15 || !s.all { it.isLetterOrDigit() }) return false
        val digits = (s.drop(4) + s.take(4)).map { if (it.isDigit()) "$it" else "${it - 'A' + 10}" }.joinToString("")
        return digits.fold(0) { acc, d -> (acc * 10 + (d - '0')) % 97 } == 1
    }
}
