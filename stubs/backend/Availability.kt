// Stand-in's store availability and back-in-stock requests: the shop's stores near a spot (seed "shops", nearest
// first, within `radius` km; without show_all only the nearest one; without a spot those matching `phrase`), and the requests to be told by e-mail when a
// product's size is back ("notifyRequests"): each request is kept; the same e-mail asking again for the same product
// and size is refused (400), as is a request without an e-mail or for an unknown product.
// A signed-in customer's favourite stores (the customer's "favourite_stores", store ids): their list of the shops, each
// marked favourite or not, narrowed by a phrase in its name, city or address; marking one (an unknown store is refused,
// 404) and unmarking one (404 when it isn't a favourite) are kept. The shop's stores page (HTML) lists every store.
package stubs.backend

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class Availability(private val b: Backend) {
    init {
        b.route("GET", "/v1/renneno_stores") { c ->
            // Without a position, the stores by a phrase in their name, city or address (all without one).
            if (c.q("lat") == null) return@route mapOf("renneno_stores" to b.list("shops").filter { shop ->
                listOf("name", "city", "address").any { (shop[it] as String).contains(c.q("phrase") ?: "", true) } }
                .map { it.filterKeys { k -> k != "stock" } + ("street" to it["address"]) })
            val lat = c.q("lat").num()
            val lng = c.q("lng").num()
            val near = b.list("shops").map { it to km(lat, lng, it["latitude"].num(), it["longitude"].num()) }
                .filter { (_, d) -> c.q("radius") == null || d <= c.q("radius").num() }
                .sortedBy { it.second }.map { (shop, _) -> shop.filterKeys { it != "stock" } + ("street" to shop["address"]) }
            mapOf("renneno_stores" to if (c.q("show_all") == "true") near else near.take(1))
        }
        // The shop's stores page (the store search's web view: /web/renneno_stores?store=&lat=&lng=): every store, nearest
        // first when the page is given a position.
        b.route("GET", "/web/renneno_stores") { c ->
            val lat = c.q("lat")?.num()
            val lng = c.q("lng")?.num()
            val shops = b.list("shops").sortedBy { if (lat == null || lng == null) 0.0 else km(lat, lng, it["latitude"].num(), it["longitude"].num()) }
            mockwebserver3.MockResponse.Builder().code(200).addHeader("Content-Type", "text/html; charset=utf-8")
                .body(shops.joinToString("", "<html><body><h1>Stores</h1><ul>", "</ul></body></html>") {
                    "<li>${it["name"]}, ${it["address"]}, ${it["city"]}</li>" }).build()
        }
        b.route("GET", "/v1/renneno_stores/user_stores") { c ->
            val favourites = c.customer()["favourite_stores"].ids()
            val phrase = c.q("phrase")?.lowercase()
            mapOf("renneno_stores" to b.list("shops")
                .filter { shop -> phrase == null || listOf("name", "city", "address").any { (shop[it] as? String)?.lowercase()?.contains(phrase) == true } }
                .map { it.filterKeys { k -> k != "stock" } + mapOf("street" to it["address"], "favourite" to (it["id"].num().toInt() in favourites)) })
        }
        b.route("POST", "/v1/user_renneno_stores") { c ->
            val customer = c.customer()
            val id = (c.field("user_renneno_store") as? Map<*, *>)?.get("renneno_store_id").num().toInt()
            b.list("shops").find { it["id"].num().toInt() == id } ?: throw HttpError(404, "no store $id")
            customer["favourite_stores"] = (customer["favourite_stores"].ids() + id).distinct().toMutableList()
            Unit
        }
        b.route("DELETE", "/v1/user_renneno_stores/{id}") { c ->
            val customer = c.customer()
            val id = c.p("id").toInt()
            val favourites = customer["favourite_stores"].ids()
            if (id !in favourites) throw HttpError(404, "store $id is not a favourite")
            customer["favourite_stores"] = (favourites - id).toMutableList()
            Unit
        }
        b.route("POST", "/products/{id}/notify_when_available") { c ->
            val id = c.p("id").toInt()
            b.list("products").find { it["id"].num().toInt() == id } ?: throw HttpError(404, "no product $id")
            val email = (c.field("email") as? String)?.trim().orEmpty()
            if (email.isEmpty()) throw HttpError(400, "email is required")
            val attributes = c.field("productAttributes") as? Map<*, *>
            val request = mutableMapOf<String, Any?>("product_id" to id, "email" to email,
                "attribute_id" to attributes?.get("attribute_id")?.num()?.toInt(),
                "attribute_value_id" to attributes?.get("attribute_value_id")?.num()?.toInt())
            val requests = b.list("notifyRequests")
            if (requests.any { it == request }) throw HttpError(400, "You have already asked to be notified about this product")
            requests += request
            Unit
        }
    }

    private fun Any?.ids() = (this as? List<*>).orEmpty().map { it.num().toInt() }

    private fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = Math.toRadians(1.0)
        val cosAngle = sin(lat1 * r) * sin(lat2 * r) + cos(lat1 * r) * cos(lat2 * r) * cos((lng1 - lng2) * r)
        return 6371 * acos(cosAngle.coerceIn(-1.0, 1.0))
    }
}
