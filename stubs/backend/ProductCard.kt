// Stand-in's product card area: a product's bundle, the products bought with it (its lift bundle) and the recommendation frames (cross-sold: the other products of
// its department), and a customer's wardrobe (the sizes they ordered), read from seed.json ("products", "categories",
// "orders"; a product's optional "bundle" lists the skus sold with it, "bundle_type" and "bundle_name" its kind and name), and the size guides ("sizings": a page per
// kind of product, and per fuel product's sku), a fuel product's nutrition table (its "nutritions"), the delivery methods ("shipments"), and a product's reviews (kept in "reviews" by Orders.kt).
package stubs.backend

class ProductCard(private val b: Backend) {
    init {
        b.route("GET", "/product_bundles") { c ->
            val product = c.q("sku")?.let { b.catalog.productOf(it) }
            val items = product?.get("bundle").let { skus -> (skus as? List<*>).orEmpty().mapNotNull { b.catalog.productOf(it as String) } }
            data(mapOf("items" to items.map(b.catalog::view), "total_count" to items.size, "productBundleType" to product?.let { it["bundle_type"] ?: "bundle" }, "productBundleName" to product?.get("bundle_name")))
        }
        // The products bought together with a product (sku): the other products on the orders that hold it.
        b.route("GET", "/product_bundles/lift") { c ->
            val product = c.q("sku")?.let { b.catalog.productOf(it) }
            val orders = b.list("orders").filter { o -> product != null && o["items"].objs().any { b.catalog.productOf(it["sku"] as String) === product } }
            val items = orders.flatMap { o -> o["items"].objs().mapNotNull { b.catalog.productOf(it["sku"] as String) } }.filter { it !== product }.distinct()
            data(mapOf("items" to items.map(b.catalog::view), "total_count" to items.size, "productBundleType" to "lift"))
        }
        // A frame of products for a product (product_id): the other products of its department (top-level category); the
        // recommendation frame with no product (the dashboard's chosen-for-you), the shop's products.
        b.route("GET", "/v1/quarticon/{type}") { c ->
            val id = c.q("product_id")?.toIntOrNull()
            val product = b.list("products").find { it["id"].num().toInt() == id }
            val items = if (id == null && c.p("type") == "recommendation") b.list("products") else product?.let { p -> department(p).let { dep -> b.list("products").filter { it !== p && department(it) == dep } } }.orEmpty()
            mapOf("status" to "success", "type" to c.p("type"), "data" to mapOf("items" to items.map(b.catalog::view), "total_count" to items.size))
        }
        // A product's reviews, newest first, 20 a page (page from 1); an unknown product is refused with 404, a page below 1
        // with 400. A review's id is its place in "reviews"; one posted in the app has the source "am".
        b.route("GET", "/reviews/{sku}") { c ->
            if (b.catalog.productOf(c.p("sku")) == null) throw HttpError(404, "no product")
            val page = c.q("page")?.toIntOrNull() ?: 1
            if (page < 1) throw HttpError(400, "page must be 1 or more")
            val all = b.catalog.reviewsOf(c.p("sku")).reversed()
            val items = all.drop((page - 1) * 20).take(20).map { r ->
                val id = b.list("reviews").indexOf(r) + 1
                mapOf("review_id" to id, "nickname" to r["nickname"], "detail" to r["detail"], "created_at" to r["created_at"], "source" to "am",
                    "votes" to listOf(mapOf("vote_id" to id, "percent" to r["rating"].num().toInt() * 20, "value" to r["rating"].num().toInt().toString(), "rating_code" to "Rating")))
            }
            data(mapOf("items" to items, "page_info" to mapOf("total_pages" to maxOf(1, (all.size + 19) / 20), "page_size" to 20, "current_page" to page)))
        }
        b.route("GET", "/v1/sizings/{type}") { c ->
            val page = b.seed["sizings"].obj()[c.p("type")].let { if (it is Map<*, *>) it[c.q("place")] else it }
            mockwebserver3.MockResponse.Builder().code(if (page == null) 404 else 200).body((page ?: "no size guide") as String).build()
        }
        // The shop's delivery methods ("shipments": each with its price; one that costs nothing is free) and its returns' days.
        b.route("GET", "/v1/shipments") {
            val shipments = b.seed["shipments"].obj()
            mapOf("currency" to shipments["currency"], "rma_days" to shipments["rma_days"], "rma_url" to shipments["rma_url"],
                "shipments_url" to shipments["shipments_url"],
                "shipments" to shipments["methods"].objs().map { m ->
                    val price = m["price"].num()
                    mapOf("logo" to m["logo"], "name" to m["name"], "price" to "%.2f %s".format(price, shipments["currency"]), "is_free" to (price == 0.0))
                })
        }
        // A fuel product's nutrition table (its "nutritions" HTML); none, 404.
        b.route("GET", "/v1/nutritions/{sku}") { c ->
            val page = b.catalog.productOf(c.p("sku"))?.get("nutritions") as String?
            mockwebserver3.MockResponse.Builder().code(if (page == null) 404 else 200).body(page ?: "no nutrition table").build()
        }
        // The size the signed-in customer's wardrobe suggests (the size chooser's): the size they ordered most often, among
        // the lines of products sharing a category with the product of sku (with no sku, all lines). Asked only for the
        // customer's own userId (another or none, 403) and the "activity" attribute (another, 400); no size ordered, 404.
        b.route("GET", "/customers/me/wardrobe/suggestion") { c ->
            val customer = c.customer()
            if (c.q("attribute") != "activity") throw HttpError(400, "unknown attribute")
            if (c.q("userId") != customer["id"].num().toInt().toString()) throw HttpError(403, "not this customer's wardrobe")
            val product = c.q("sku")?.ifEmpty { null }?.let { b.catalog.productOf(it) }
            val categories = product?.get("categories").objs().map { it["id"].num().toInt() }
            val sizes = b.list("orders").filter { it["customer"] == customer["email"] }.flatMap { it["items"].objs() }.filter { line ->
                product == null || b.catalog.productOf(line["parent_sku"] as String)?.get("categories").objs().any { it["id"].num().toInt() in categories }
            }.mapNotNull { line -> b.catalog.variant(line["sku"] as String)?.get("attributes").objs().find { it["code"] == "size" }?.get("label") as String? }
            val size = sizes.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key ?: throw HttpError(404, "no size ordered")
            data(mapOf("value" to size, "message" to "Your orders suggest size $size"))
        }
        // The signed-in customer's wardrobe: per order, the lines of the category (categoryId) or product (sku) with the size ordered.
        b.route("GET", "/customers/me/orders/V3") { c ->
            val email = c.customer()["email"]
            val category = c.q("categoryId")?.toIntOrNull()
            val sku = c.q("sku")?.ifEmpty { null }
            data(mapOf("items" to b.list("orders").filter { it["customer"] == email }.map { order ->
                mapOf("increment_id" to order["increment_id"], "items" to order["items"].objs().filter { line ->
                    val parent = b.catalog.productOf(line["parent_sku"] as String)
                    (sku == null || line["parent_sku"] == sku) &&
                        (category == null || parent?.get("categories").objs().any { it["id"].num().toInt() == category })
                }.map { line ->
                    val size = b.catalog.variant(line["sku"] as String)?.get("attributes").objs().find { it["code"] == "size" }
                    mapOf("sku" to line["sku"], "parent_sku" to line["parent_sku"], "quantity" to line["quantity"],
                        "options" to listOfNotNull(size?.let { mapOf("value" to it["label"], "label" to "Size", "code" to "size") }),
                        "product" to b.catalog.productOf(line["parent_sku"] as String)?.let(b.catalog::view))
                })
            }.filter { it["items"].objs().isNotEmpty() }))
        }
    }

    private fun department(p: Json): Any? {
        val ids = p["categories"].objs().map { it["id"].num().toInt() }
        return b.list("categories").find { dep -> dep["id"].num().toInt() in ids || dep["children"].objs().any { it["id"].num().toInt() in ids } }?.get("id")
    }
}
