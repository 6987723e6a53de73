// Stand-in's blog (seed.json "blogCategories", "blogPosts"): the categories, and the posts newest first, of the
// categories asked for (blog_category_ids[]; all without), paged with page and page_size. A landing page (seed.json
// "landingPages", or a blog post, which is one) by its id or slug.
package stubs.backend

class Blog(private val b: Backend) {
    init {
        b.route("GET", "/v1/blog_categories") { mapOf("blog_categories" to b.list("blogCategories")) }
        // The signed-in customer's blog notifications by category (the customer's "blog_category_ids"): each category
        // with whether it is chosen; one chosen (an unknown category refused, 404) or dropped, or all at once.
        b.route("GET", "/v1/blog_categories/user_blog_categories") { c ->
            val chosen = chosenBlogCategories(c)
            mapOf("blog_categories" to b.list("blogCategories").map { it + ("favourite" to (it["id"].num().toInt() in chosen)) })
        }
        b.route("POST", "/v1/user_blog_categories/enable_all") { c -> chosenBlogCategories(c).addAll(b.list("blogCategories").map { it["id"].num().toInt() }); Unit }
        b.route("POST", "/v1/user_blog_categories/disable_all") { c -> chosenBlogCategories(c).clear(); Unit }
        b.route("POST", "/v1/user_blog_categories") { c ->
            val id = (c.field("user_blog_category") as? Map<*, *>)?.get("blog_category_id").num().toInt()
            if (b.list("blogCategories").none { it["id"].num().toInt() == id }) throw HttpError(404, "no blog category $id")
            chosenBlogCategories(c).add(id); Unit
        }
        b.route("DELETE", "/v1/user_blog_categories/{category_id}") { c -> chosenBlogCategories(c).remove(c.p("category_id").toInt()); Unit }
        b.route("GET", "/v1/landing_pages/{id}") { c ->
            val key = c.p("id")
            val page = (b.list("landingPages") + b.list("blogPosts")).find { it["slug"] == key || it["id"].toString().removeSuffix(".0") == key }
            mapOf("landing_page" to (page ?: throw HttpError(404, "no landing page $key")))
        }
        b.route("GET", "/v1/blog_posts") { c ->
            val ids = c.req.url.queryParameterValues("blog_category_ids[]").mapNotNull { it?.toIntOrNull() }
            val posts = b.list("blogPosts").filter { p -> ids.isEmpty() || p["blog_categories"].objs().any { it["id"].num().toInt() in ids } }
                .sortedByDescending { it["created_at"] as String }
            val size = c.q("page_size")?.toInt()?.takeIf { it > 0 } ?: throw HttpError(400, "page_size is required")
            val page = c.q("page")?.toInt()?.takeIf { it > 0 } ?: 1
            mapOf("landing_pages" to posts.drop((page - 1) * size).take(size),
                "meta" to mapOf("pagination" to mapOf("page_size" to size, "current_page" to page,
                    "pages" to maxOf(1, (posts.size + size - 1) / size), "objects" to posts.size)))
        }
    }

    private fun chosenBlogCategories(c: Call): MutableSet<Int> =
        c.customer().getOrPut("blog_category_ids") { mutableSetOf<Int>() } as MutableSet<Int>
}
