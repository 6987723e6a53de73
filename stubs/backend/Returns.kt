// Stand-in's returns made in a store (the returns history's second tab): the signed-in customer's returns handed in
// at a store, newest first (createdAt), as many as the app asks for. They are kept in the list "inStoreRmas" (none in seed.json).
// A return's details: one of the customer's online returns ("rmas", registered by /rma/createRma) or returns in a store,
// by its id, with its status and each returned line's product; another customer's or an unknown id is 404.
// A return registered for a store (POST /in_store_returns, the store return's confirm): the customer's order by its
// number, one of the seed's shops by its wms id, each line by its SKU up to the quantity still returnable, with a reason
// (kept as the details read it: its name, and its id as reason_id); otherwise refused (404 no order, 400). The lines' returnable quantity goes down, and the history lists the return.
// A return parcel's default sender address (/rma/rmaDefaultAddress, ...Dpd, ...InPost, by the parcel's weight): see defaultAddress.
// A courier's pick-up time slots (/rma/rmaTimetableSchedule, by the sender's country and postcode): those of the seed's
// "rmaTimetable" whose country is the address's and whose area (a postcode's leading digits) it lies in; none elsewhere,
// 400 without a country or postcode.
package stubs.backend

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class Returns(private val b: Backend) {
    init {
        b.route("GET", "/in_store_returns") { c ->
            val email = c.customer()["email"]
            data(b.list("inStoreRmas").filter { it["customer"] == email }.sortedByDescending { it["createdAt"] as String }
                .take(c.q("limit")?.toInt() ?: Int.MAX_VALUE).map { it.filterKeys { k -> k != "customer" } })
        }
        // a return parcel's default sender address by carrier (any method, DPD, InPost) and weight in kg: the signed-in
        // customer's default shipping address while the carrier takes a parcel that heavy (seed "rmaCarriers"), else none
        b.route("GET", "/rma/rmaDefaultAddress") { c -> data(defaultAddress(c, "any")) }
        b.route("GET", "/rma/rmaDefaultAddressDpd") { c -> data(defaultAddress(c, "dpd")) }
        b.route("GET", "/rma/rmaDefaultAddressInPost") { c -> data(defaultAddress(c, "inpost")) }
        b.route("GET", "/rma/rmaTimetableSchedule") { c -> data(timetable(c)) }
        b.route("GET", "/rma/{id}") { c -> data(details(b.list("rmas"), c)) }
        b.route("GET", "/in_store_returns/{id}") { c -> data(details(b.list("inStoreRmas"), c)) }
        b.route("POST", "/in_store_returns") { c -> data(createInStore(c)) }
    }

    private fun createInStore(c: Call): Json {
        val email = c.customer()["email"]
        val order = b.list("orders").find { it["customer"] == email && it["increment_id"] == c.field("orderNumber") } ?: throw HttpError(404, "no order")
        val shop = b.list("shops").find { it["wms_id"] == c.field("store") } ?: throw HttpError(400, "unknown store")
        val wanted = c.field("items").objs().map { r ->
            val line = order["items"].objs().find { it["sku"] == r["sku"] } ?: throw HttpError(400, "no such order line")
            val qty = r["quantity"].num()
            if (qty <= 0 || qty > line["rma_qty_allowed"].num()) throw HttpError(400, "return quantity not allowed")
            if (r["reason"] == null) throw HttpError(400, "no reason")
            line to r
        }
        if (wanted.isEmpty()) throw HttpError(400, "no items")
        val lines = wanted.map { (line, r) ->
            line["rma_qty_allowed"] = line["rma_qty_allowed"].num() - r["quantity"].num()
            mutableMapOf<String, Any?>("sku" to line["sku"], "qty_requested" to r["quantity"].num().toInt(), "item_name" to line["name"],
                "reason_id" to (r["reason"] as Map<*, *>)["id"], "reason" to (r["reason"] as Map<*, *>)["name"])
        }
        val number = "S" + (b.list("inStoreRmas").size + 1).toString().padStart(6, '0')
        val createdAt = OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))
        b.list("inStoreRmas") += mutableMapOf("id" to number, "increment_id" to number, "customer" to email, "createdAt" to createdAt,
            "status_info" to mapOf("name" to "Registered"), "return_method" to "in_store", "order_number" to order["increment_id"],
            "store" to mapOf("name" to shop["name"], "address" to shop["address"], "city" to shop["city"]), "items" to lines)
        return mutableMapOf("_id" to number, "store" to shop["wms_id"], "orderNumber" to order["increment_id"], "state" to "Registered", "createdAt" to createdAt)
    }

    private fun defaultAddress(c: Call, carrier: String): Map<String, Any?>? {
        val weight = c.q("weight")?.toDoubleOrNull() ?: throw HttpError(400, "no weight")
        val limit = b.list("rmaCarriers").find { it["carrier"] == carrier } ?: throw HttpError(404, "no carrier")
        if (weight < 0 || weight > limit["max_weight"].num()) return null
        val a = c.customerOrNull()?.get("addresses").objs().find { it["default_shipping"] == true } ?: return null
        return mapOf("firstname" to a["firstname"], "lastname" to a["lastname"], "region" to (a["region"] ?: ""), "region_id" to a["region_id"],
            "country_code" to a["country_code"], "street" to a["street"], "postcode" to a["postcode"], "city" to a["city"],
            "telephone" to a["telephone"], "vat_id" to a["vat_id"], "company" to a["company"], "save_in_address_book" to false)
    }

    private fun timetable(c: Call): List<Map<String, Any?>> {
        val country = c.q("country")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "The country is required.")
        val postcode = c.q("postcode")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "The postcode is required.")
        return b.seed["rmaTimetable"].objs().filter { it["country"] == country && postcode.startsWith(it["area"] as String) }
            .map { mapOf("country" to country, "postcode" to postcode, "offset" to it["offset"], "range" to it["range"], "from" to it["from"], "to" to it["to"]) }
    }

    private fun details(returns: List<Json>, c: Call): Map<String, Any?> {
        val rma = returns.find { it["id"] == c.p("id") && it["customer"] == c.customer()["email"] } ?: throw HttpError(404, "no return")
        // a return made in a store lists its lines itself (sku, qty_requested, item_name, image_url): they are its one order's items
        val orders = (rma["orders"] ?: listOf(mapOf("items" to rma["items"].objs().map { it + ("item_sku" to it["sku"]) }))).objs().map { o ->
            o + ("items" to o["items"].objs().map { l -> l + ("elasticProduct" to b.catalog.productOf(l["item_sku"] as String)?.let(b.catalog::view)) })
        }
        return rma.filterKeys { it != "customer" } + mapOf("created_at" to (rma["created_at"] ?: rma["createdAt"]), "status" to rma["status_info"], "orders" to orders)
    }
}
