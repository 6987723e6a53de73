// Stand-in's returns made in a store (the returns history's second tab): the signed-in customer's returns handed in
// at a store, newest first (createdAt), as many as the app asks for. They are kept in the list "inStoreRmas" (none in seed.json).
// A return's details: one of the customer's online returns ("rmas", registered by /rma/createRma) or returns in a store,
// by its id, with its status and each returned line's product; another customer's or an unknown id is 404.
package stubs.backend

class Returns(private val b: Backend) {
    init {
        b.route("GET", "/in_store_returns") { c ->
            val email = c.customer()["email"]
            data(b.list("inStoreRmas").filter { it["customer"] == email }.sortedByDescending { it["createdAt"] as String }
                .take(c.q("limit")?.toInt() ?: Int.MAX_VALUE).map { it.filterKeys { k -> k != "customer" } })
        }
        b.route("GET", "/rma/{id}") { c -> data(details(b.list("rmas"), c)) }
        b.route("GET", "/in_store_returns/{id}") { c -> data(details(b.list("inStoreRmas"), c)) }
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
