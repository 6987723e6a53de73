// Stand-in's blog (seed.json "blogCategories", "blogPosts"): the categories, and the posts newest first, of the
// categories asked for (blog_category_ids[]; all without), paged with page and page_size. A landing page (seed.json
// "landingPages", or a blog post, which is one) by its id or slug.
package stubs.backend

class Blog(private val b: Backend) {
    init {
        b.route("GET", "/v1/blog_categories") { mapOf("blog_categories" to b.list("blogCategories")) }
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
}
