// Stand-in's help content: the FAQ (seed.json "faqs": categories, each with its questions as "children"), a category
// by id (404 for an unknown one), and the customers' votes on an answer (kept in "faqVotes" for the tests to read);
// the screens' configured buttons (seed "appConfigs", by place and kind; none: an empty answer). The shop's countries,
// whose calling codes the contact form offers, are Account.kt's "/countries".
package stubs.backend

class Help(private val b: Backend) {
    private fun category(id: String): Json =
        b.list("faqs").find { it["id"].num().toInt().toString() == id } ?: throw HttpError(404, "no faq category $id")

    private fun question(id: String): Json =
        b.list("faqs").flatMap { it["children"] as List<Json> }.find { it["id"].num().toInt().toString() == id }
            ?: throw HttpError(404, "no faq $id")

    init {
        b.route("GET", "/v1/app_configs/{place}") { c ->
            b.list("appConfigs").find { it["place"] == c.p("place") && it["kind"] == c.q("kind") }
                ?.let { mapOf("app_config" to it - "place") } ?: emptyMap<String, Any>()
        }
        b.route("GET", "/v1/faqs") { mapOf("faqs" to b.list("faqs").sortedBy { it["position"].num() }) }
        b.route("GET", "/v1/faqs/{id}") { c -> mapOf("faq" to category(c.p("id"))) }
        for (kind in listOf("upvote", "downvote")) b.route("POST", "/v1/faqs/{id}/$kind") { c ->
            question(c.p("id"))
            val comment = ((c.field("vote") as? Map<*, *>)?.get("comment") ?: throw HttpError(400, "vote is missing")) as String
            b.list("faqVotes") += mutableMapOf("faq" to c.p("id").toInt(), "kind" to kind, "comment" to comment)
            Unit
        }
    }
}
