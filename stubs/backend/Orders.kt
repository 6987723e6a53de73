// Stand-in's side of the customer's orders screens (the orders themselves are placed and listed in CartOrders.kt):
// the products the customer has rated (product votes, kept per customer in "votes"), which the order list takes out of
// the products it asks to review; one purchase in a store (customer loyalty "storeOrders"); and the status labels that
// an order's status code shows as (seed "orderStatusLabels"); cancelling an order (seed "cancelReasons"), which an
// order allows until it is shipped, putting its goods back in stock; a customer's review of a product (kept in "reviews");
// one order by its id and its documents (seed order "wms_documents", each sent as a PDF, Base64-encoded).
package stubs.backend

import java.net.URLDecoder
import java.util.Base64

class Orders(private val b: Backend) {
    init {
        b.route("GET", "/v1/product_votes") { c -> mapOf("product_votes" to votes(c.customer())) }
        // a rating of one product (form fields product_vote[sku], product_vote[value] from 1 to 5); again for the same
        // product replaces it
        b.route("POST", "/v1/product_votes") { c ->
            val form = form(c)
            val sku = form["product_vote[sku]"]?.ifBlank { null } ?: throw HttpError(400, "sku missing")
            val value = form["product_vote[value]"]?.toIntOrNull()?.takeIf { it in 1..5 } ?: throw HttpError(400, "value must be 1 to 5")
            val votes = votes(c.customer())
            votes.removeIf { it["sku"] == sku }
            votes += mutableMapOf("sku" to sku, "value" to value.toString())
            null
        }
        // a signed-in customer's review of a product (JSON voteValue 1 to 5, nickname, detail), kept in "reviews";
        // an unknown product is refused with 404, a missing rating, nickname or text with 400
        b.route("POST", "/products/{sku}/reviews") { c ->
            val customer = c.customer()
            val sku = c.p("sku")
            if (b.catalog.productOf(sku) == null) throw HttpError(404, "no product")
            val rating = c.field("voteValue")?.num()?.toInt()?.takeIf { it in 1..5 } ?: throw HttpError(400, "Please rate the product (1 to 5 stars)")
            val nickname = (c.field("nickname") as? String)?.trim()?.ifEmpty { null } ?: throw HttpError(400, "Please give your nickname")
            val detail = (c.field("detail") as? String)?.trim()?.ifEmpty { null } ?: throw HttpError(400, "Please write your review")
            b.list("reviews") += mutableMapOf("sku" to sku, "customer" to customer["email"], "rating" to rating, "nickname" to nickname, "detail" to detail)
            null
        }
        // the SKUs of the products the signed-in customer has reviewed
        b.route("GET", "/customers/me/reviews/skus") { c ->
            val customer = c.customer()
            data(b.list("reviews").filter { it["customer"] == customer["email"] }.map { it["sku"] }.distinct())
        }
        b.route("GET", "/customers/cancelReasons") { data(b.list("cancelReasons")) }
        // one of the customer's orders by its id, each line with its product (the catalogue's, by the line's variant)
        b.route("GET", "/customers/me/orders/{orderId}") { c ->
            val order = customerOrder(c)
            data(labelled(b, order.filterKeys { it != "customer" }) +
                ("items" to order["items"].objs().map { l -> l + ("product" to b.catalog.productOf(l["sku"] as String)?.let(b.catalog::view)) }))
        }
        // an order's document (its "wms_documents"): a PDF of it, sent Base64-encoded
        b.route("GET", "/customers/me/orders/{orderId}/documents/{documentId}") { c ->
            val document = customerOrder(c)["wms_documents"].objs().find { it["document_symbol"] == c.p("documentId") } ?: throw HttpError(404, "no document")
            data(Base64.getEncoder().encodeToString(Media.pdf(document["wms_app_document_number"] as String, listOf("Total: ${document["gross_total"]}"))))
        }
        // cancels one of the customer's orders for a known reason, while it is not yet shipped (placed or in progress)
        b.route("POST", "/customers/cancelOrder/{orderId}") { c ->
            val customer = c.customer()
            val order = b.list("orders").find { it["customer"] == customer["email"] && it["increment_id"] == c.p("orderId") } ?: throw HttpError(404, "no order")
            val reason = c.field("reason_id")?.num()?.toInt()
            if (b.list("cancelReasons").none { it["reason_id"].num().toInt() == reason }) throw HttpError(400, "unknown cancel reason")
            if (order["status_code"] !in CANCELLABLE) throw HttpError(400, "The order can no longer be cancelled")
            order["status_code"] = "canceled"
            // its goods go back to stock
            order["items"].objs().forEach { l -> b.catalog.variant(l["sku"] as String)?.get("product")?.obj()?.let { it["stock_available_qty"] = it["stock_available_qty"].num() + l["quantity"].num() } }
            order["cancel_reason_id"] = reason
            data(null)
        }
        // one purchase in a store of the customer's card
        b.route("GET", "/loyalty_cards/{id}/orders/{orderId}") { c ->
            val loyalty = c.customer()["loyalty"]?.obj() ?: throw HttpError(404, "no card")
            if (loyalty["cards"].objs().none { it["card_code"] == c.p("id") }) throw HttpError(404, "no card")
            data(labelled(b, loyalty["storeOrders"].objs().find { it["id"] == c.p("orderId") } ?: throw HttpError(404, "no order")))
        }
    }

    private fun customerOrder(c: Call) =
        b.list("orders").find { it["customer"] == c.customer()["email"] && it["id"] == c.p("orderId") } ?: throw HttpError(404, "no order")

    @Suppress("UNCHECKED_CAST")
    private fun votes(customer: Json) = customer.getOrPut("votes") { mutableListOf<Json>() } as MutableList<Json>

    private fun form(c: Call): Map<String, String> = c.req.body?.utf8().orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    companion object {
        /** The order as the customer's calls answer it: with the label of its status. */
        fun labelled(b: Backend, order: Map<String, Any?>): Map<String, Any?> =
            order + ("labels" to mapOf("status_label" to b.seed["orderStatusLabels"].obj()[order["status_code"]])) +
                ("can_cancel" to (order["status_code"] in CANCELLABLE)) +
                // a completed order can be returned while a line has a quantity left to return
                ("canDoRma_refund" to (order["status_code"] == "complete" && order["items"].objs().any { it["rma_qty_allowed"].num() > 0 })) +
                // and a complaint filed about one of those lines
                ("canDoRma_complaint" to (order["status_code"] == "complete" && order["items"].objs().any { it["rma_qty_allowed"].num() > 0 })) +
                // a method paid at the provider's page can be paid again there until the provider has the order paid (not once cancelled)
                ((order["payment_method"] as? Map<*, *>)?.takeIf { it["payment_url"] != null }
                    ?.let { mapOf("payment_method" to it + ("should_show_repayment" to (order["paid"] != true && order["status_code"] != "canceled"))) }.orEmpty())

        /** The statuses an order can still be cancelled in. */
        private val CANCELLABLE = setOf("new", "processing")
    }
}
