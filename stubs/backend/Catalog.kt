// Stand-in's catalogue: categories (and the Categories tab's taxonomy containers), product listing and search (filter, sort, page, a scanned EAN), product details, stores and
// availability, the web listing address mapper and a shop page's query link, read from seed.json ("categories", "products", "shops", "storeCountries",
// "storeConfig").
package stubs.backend

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class Catalog(private val b: Backend) {
    private val pageSize = 20

    init {
        b.route("GET", "/categories/main") { c ->
            data(b.list("categories").filter { c.q("gender").isNullOrEmpty() || it["gender"] == c.q("gender") }.map(::category))
        }
        b.route("GET", "/categories/{id}/children") { c -> data(taxonomy(findCategory(c.p("id").toInt()))) }
        // The Categories tab's page of a main category: one "categories" container of its subcategories, each with its own.
        b.route("GET", "/v1/taxonomy_containers") { c ->
            val id = c.q("taxonomy_id")?.toIntOrNull() ?: throw HttpError(400, "taxonomy_id missing")
            val main = findCategory(id)
            fun element(e: Json): Map<String, Any?> = category(e) + ("children_data" to e["children"].objs().map(::element))
            mapOf("taxonomy_containers" to listOf(mapOf("header" to main["name"], "type" to "categories",
                "elements" to main["children"].objs().map(::element))))
        }
        b.route("GET", "/products") { c -> data(listing(c)) }
        // The lookup of a scanned code: a code that is no EAN (digits only) is refused.
        b.route("GET", "/e-products") { c ->
            if (c.q("ean")?.all(Char::isDigit) == false) throw HttpError(400, "Invalid EAN code")
            data(listing(c))
        }
        b.route("GET", "/api/v3/products") { c -> data(listing(c)) }
        b.route("GET", "/search") { c -> data(listing(c)) }
        b.route("GET", "/search/carousel") { c -> data(listing(c)) }
        b.route("GET", "/products/{sku}/deliveryDelay") { c ->
            val stock = variant(c.p("sku"))?.get("stock_available_qty").num()
            val late = (c.q("quantity")?.toInt() ?: 1) > stock
            data(mapOf("is_delay" to late, "label" to if (late) "Ships in 7 days" else null,
                "description" to if (late) "We are out of this size in our warehouse: it comes from a supplier, so we send it within 7 days." else null))
        }
        // A shop web address of a listing as the app's filters: the path is a category's category_path, each query
        // parameter (name[]=value, minPrice...) a filter of its own. An unknown path has no category filter. A path alone
        // (a category page's deep link gives the listing its path) is a path of the shop's address.
        b.route("GET", "/url_mapper/list_page") { c ->
            val url = c.q("url")?.let { if ("://" in it) it else "https://shop/" + it.trimStart('/') }?.toHttpUrlOrNull()
            fun all(list: List<Json>): List<Json> = list.flatMap { listOf(it) + all(it["children"].objs()) }
            val category = all(b.list("categories")).find { it["category_path"] == url?.encodedPath?.trim('/') }
            mapOf("categoryFilters" to listOfNotNull(category?.let {
                mapOf("readableLabel" to it["name"], "label" to "category", "filter" to mapOf("queryParam" to "categoryId", "queryValue" to it["id"]))
            }), "nonCategoryFilters" to (url?.queryParameterNames ?: emptySet()).flatMap { name ->
                url!!.queryParameterValues(name).map { v -> mapOf("readableLabel" to v, "label" to name.removeSuffix("[]"),
                    "filter" to mapOf("queryParam" to name, "queryValue" to v)) }
            })
        }
        // A shop page's path as the app's query link (a link tapped in a product's details): a category's path lists its
        // products; any other path has none ("").
        b.route("GET", "/v1/query_link") { c ->
            val path = (c.q("url") ?: throw HttpError(400, "url is required")).trim('/')
            fun all(list: List<Json>): List<Json> = list.flatMap { listOf(it) + all(it["children"].objs()) }
            val category = all(b.list("categories")).find { it["category_path"] == path }
            mapOf("query_link" to (category?.let { "categoryId=${it["id"].num().toInt()}" } ?: ""))
        }
        b.route("GET", "/stores") { mutableMapOf<String, Any?>("status" to "success", "stores" to b.list("storeCountries")) }
        b.route("GET", "/stores/config") { data(b.seed["storeConfig"]) }
        b.route("GET", "/availability/cities") { c ->
            data(b.list("shops").map { it["city"] as String }.distinct().filter { it.startsWith(c.q("q") ?: "", true) })
        }
        b.route("GET", "/availability/v2/{id}") { c ->
            val product = b.list("products").find { it["id"].num().toInt() == c.p("id").toInt() } ?: throw HttpError(404, "no product")
            // Only the size asked for (its value_index), where given.
            val skus = product["variants"].objs().filter { v -> c.q("size") == null || v["attributes"].objs().any { it["code"] == "size" && it["value_index"].num().toInt() == c.q("size")!!.toInt() } }
                .map { it["product"].obj()["sku"] as String }
            data(b.list("shops").filter { c.q("city").isNullOrEmpty() || it["city"] == c.q("city") }.map { shop ->
                val stock = skus.sumOf { shop["stock"].obj()[it].num() }.toInt()
                mapOf("wms_id" to shop["wms_id"], "name" to shop["name"], "city" to shop["city"], "address" to shop["address"],
                    "telephone" to shop["telephone"], "stock" to stock, "availability" to if (stock > 0) "available" else "unavailable")
            })
        }
        // The product by its SKU, or by its id and colour code (the SKU's two parts); only the stores asked for
        // (storeNumber[]) and the size asked for, where given.
        b.route("GET", "/availability/in-stores/{sku}") { c ->
            val product = productOf(c.p("sku")) ?: c.q("color")?.let { productOf(c.p("sku") + "-" + it) } ?: throw HttpError(404, "no product")
            val stores = c.req.url.queryParameterValues("storeNumber[]").filterNotNull()
            data(b.list("shops").filter { stores.isEmpty() || it["wms_id"] in stores }.map { shop ->
                mapOf("storeNumber" to shop["wms_id"], "storeDetails" to shop.filterKeys { it != "stock" && it != "wms_id" },
                    "products" to product["variants"].objs().filter { c.q("size").isNullOrEmpty() || attr(it, "size") == c.q("size") }.map { v ->
                        val sku = v["product"].obj()["sku"] as String
                        val qty = shop["stock"].obj()[sku].num().toInt()
                        mapOf("productNumber" to sku, "size" to attr(v, "size"), "color" to attr(v, "color"), "quantity" to qty,
                            "stock_status" to if (qty > 0) "IN_STOCK" else "OUT_OF_STOCK", "almost_sold_out" to (qty in 1..2),
                            "availabilityReadable" to when (qty) { 0 -> "unavailable"; in 1..2 -> "last pieces"; else -> "available" })
                    })
            })
        }
    }

    fun category(c: Json) = mapOf("id" to c["id"], "name" to c["name"], "category_path" to c["category_path"])

    fun findCategory(id: Int): Json {
        fun find(list: List<Json>): Json? = list.firstNotNullOfOrNull { if (it["id"].num().toInt() == id) it else find(it["children"].objs()) }
        return find(b.list("categories")) ?: throw HttpError(404, "no category $id")
    }

    private fun ids(c: Json): List<Int> = listOf(c["id"].num().toInt()) + c["children"].objs().flatMap(::ids)

    private fun taxonomy(c: Json): Map<String, Any?> = mapOf("id" to c["id"], "name" to c["name"], "category_path" to c["category_path"],
        "product_count" to ids(c).let { ids -> b.list("products").count { inCategories(it, ids) } },
        "children" to c["children"].objs().map(::taxonomy))

    private fun inCategories(p: Json, ids: List<Int>) = p["categories"].objs().any { it["id"].num().toInt() in ids }

    private fun attr(v: Json, code: String) = v["attributes"].objs().find { it["code"] == code }?.get("label") as String?

    /** The price a customer pays: the minimal (sale) price where there is one, else the regular price. */
    fun price(p: Json): Double {
        val prices = p["price"].obj()
        return ((prices["minimalPrice"] ?: prices["regularPrice"]).obj()["amount"].obj()["value"]).num()
    }

    fun productOf(sku: String): Json? = b.list("products").find { p ->
        p["sku"] == sku || p["variants"].objs().any { it["product"].obj()["sku"] == sku }
    }

    fun variant(sku: String): Json? = b.list("products").flatMap { it["variants"].objs() }.find { it["product"].obj()["sku"] == sku }

    /** A product as the app reads it: stock status and quantity follow its variants' stock. */
    fun view(p: Json): Json {
        val out = copy(p).obj()
        val qty = out["variants"].objs().sumOf { v ->
            val vp = v["product"].obj()
            vp["stock_status"] = if (vp["stock_available_qty"].num() > 0) "IN_STOCK" else "OUT_OF_STOCK"
            vp["stock_available_qty"].num()
        }
        out["stock_available_qty"] = qty
        out["stock_status"] = if (qty > 0) "IN_STOCK" else "OUT_OF_STOCK"
        // its customers' reviews: how many, and their average rating (one decimal; none without reviews)
        val rates = reviewsOf(p["sku"] as String).map { it["rating"].num() }
        out["review_count"] = rates.size
        out["averageReviewValue"] = if (rates.isEmpty()) null else String.format(java.util.Locale.US, "%.1f", rates.average())
        return out
    }

    /** The reviews of the product that has this sku (its own or a variant's): posted ones are kept in "reviews", oldest first. */
    fun reviewsOf(sku: String): List<Json> = productOf(sku)?.let { p -> b.list("reviews").filter { productOf(it["sku"] as String) === p } }.orEmpty()

    /** Listing and search: category, text, price, new-only, bestseller-only and attribute filters, sort[]/order[], pages of 20. */
    fun listing(c: Call): Json {
        val url = c.req.url
        val text = listOf("q", "query", "pattern", "phrase", "search").firstNotNullOfOrNull { c.q(it) }?.lowercase()
        val category = (c.q("categoryId") ?: c.q("category_id"))?.toIntOrNull()?.let { ids(findCategory(it)) }
        val min = c.q("minPrice")?.toDoubleOrNull()
        val max = c.q("maxPrice")?.toDoubleOrNull()
        val skus = c.q("sku")?.split(',')
        val entityId = c.q("entityId")?.toIntOrNull()
        // A scanned code: the product one of whose variants carries that EAN.
        val ean = c.q("ean")?.takeIf { it.isNotBlank() }
        val onlyNew = c.q("is_new") == "true"
        val onlyBestsellers = c.q("bestseller") == "true"
        var items = b.list("products").filter { p ->
            (category == null || inCategories(p, category)) &&
                (text == null || (p["name"] as String).lowercase().contains(text) || (p["sku"] as String).lowercase().contains(text)) &&
                (skus == null || p["sku"] in skus) &&
                (entityId == null || p["id"].num().toInt() == entityId) &&
                (ean == null || p["variants"].objs().any { it["product"].obj()["ean"] == ean }) &&
                (!onlyNew || p["new"] == true) && (!onlyBestsellers || p["bestseller"] == true) &&
                (min == null || price(p) >= min) && (max == null || price(p) <= max)
        }
        val base = items
        for (code in listOf("size", "color")) {
            val wanted = url.queryParameterValues("$code[]").filterNotNull().ifEmpty { null } ?: continue
            items = items.filter { p -> p["variants"].objs().any { attr(it, code) in wanted } }
        }
        val sorts = url.queryParameterValues("sort[]").filterNotNull()
        val orders = url.queryParameterValues("order[]")
        sorts.indices.reversed().forEach { i ->
            val key: (Json) -> Double = when (sorts[i]) {
                "price" -> ::price
                "new", "bestseller" -> { p -> if (p[sorts[i]] == true) 1.0 else 0.0 }
                else -> { p -> p[sorts[i]].num() }
            }
            items = if (orders.getOrNull(i) == "ASC") items.sortedBy(key) else items.sortedByDescending(key)
        }
        val page = c.q("page")?.toIntOrNull() ?: 1
        return mutableMapOf(
            "items" to items.drop((page - 1) * pageSize).take(pageSize).map(::view),
            "total_count" to items.size,
            "page_info" to mapOf("current_page" to page, "page_size" to pageSize, "total_pages" to (items.size + pageSize - 1) / pageSize),
            "categories" to items.flatMap { it["categories"].objs() }.distinctBy { it["id"] },
            "filters" to listOf("size" to "Size", "color" to "Colour").map { (code, name) ->
                val labels = base.flatMap { p -> p["variants"].objs().mapNotNull { attr(it, code) }.distinct() }
                mapOf("name" to name, "request_var" to code, "filter_items" to labels.distinct().map { l ->
                    mapOf("label" to l, "value_string" to l, "item_count" to labels.count { it == l })
                })
            } + mapOf("name" to "Price", "request_var" to "price", "min_price" to base.minOfOrNull(::price), "max_price" to base.maxOfOrNull(::price)),
        )
    }
}
