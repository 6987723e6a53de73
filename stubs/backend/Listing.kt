// Stand-in's listing extras: the mini banners by place (seed.json "content" "minibanners", keyed by place; none when
// absent) and a category's banner listing (seed "content" "banner_listings", keyed by category id; none when absent).
package stubs.backend

class Listing(private val b: Backend) {
    private val content get() = b.seed["content"].obj()

    init {
        b.route("GET", "/v1/minibanners") { c -> mapOf("minibanners" to (content["minibanners"]?.obj()?.get(c.q("place").orEmpty()) ?: emptyList<Any>())) }
        b.route("GET", "/v1/banner_listings/{id}/by_category") { c ->
            // A category without one gets an empty listing (no id), which the app reads as none.
            mapOf("banner_listing" to (content["banner_listings"]?.obj()?.get(c.p("id")) ?: emptyMap<String, Any>()))
        }
    }
}
