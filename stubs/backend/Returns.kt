// Stand-in's returns made in a store (the returns history's second tab): the signed-in customer's returns handed in
// at a store, newest first, as many as the app asks for. They are kept in the list "inStoreRmas" (none in seed.json).
package stubs.backend

class Returns(private val b: Backend) {
    init {
        b.route("GET", "/in_store_returns") { c ->
            val email = c.customer()["email"]
            data(b.list("inStoreRmas").filter { it["customer"] == email }.sortedByDescending { it["created_at"] as String }
                .take(c.q("limit")?.toInt() ?: Int.MAX_VALUE).map { it.filterKeys { k -> k != "customer" } })
        }
    }
}
