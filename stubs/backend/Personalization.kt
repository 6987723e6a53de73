// Stand-in's personalization endpoints: the shop's ambassadors (seed.json "ambassadors"); the personalization screen
// asks how many there are (GET /v1/ambassadors/count, only the active ones count) to show or hide their card, and their
// page lists the active ones (GET /v1/ambassadors); one's details (GET /v1/ambassadors/{id}) carry their card template
// (seed.json "cardTemplates", by the ambassador's "card_template_id"). The preferences (GET /v1/user_preferences): the
// shop's options of a kind (seed.json content "user_preferences": interests, category, size, colors; a category's children, for a dashboard
// kind), each marked selected when the signed-in customer chose it (the customer's "user_preferences", option ids; without
// a customer, the option's own "selected"); only_selected=true leaves the chosen ones (a category with a chosen child).
// The customer's choices are added and taken off in bulk (an id that is no option refused).
package stubs.backend

class Personalization(private val b: Backend) {
    init {
        b.route("GET", "/v1/ambassadors/count") { mapOf("count" to active().size) }
        b.route("GET", "/v1/ambassadors/{id}") { c ->
            val a = b.seed["ambassadors"].objs().find { it["id"].num().toInt() == c.p("id").toInt() } ?: throw HttpError(404, "no ambassador")
            val template = b.list("cardTemplates").find { t -> a["card_template_id"]?.num()?.toInt() == t["id"].num().toInt() }
            mapOf("ambassador" to a.filterKeys { it != "active" && it != "card_template_id" } + mapOf("card_template" to template))
        }
        b.route("GET", "/v1/ambassadors") { mapOf("ambassadors" to active().map { it.filterKeys { k -> k != "active" } }) }
        b.route("GET", "/v1/user_preferences") { c ->
            val chosen = c.customerOrNull()?.let { cu -> cu["user_preferences"].ids() }
            fun mark(o: Json): Json = (o.filterKeys { it != "children" && it != "selected" } + mapOf(
                "selected" to (chosen?.contains(o["id"].num().toInt()) ?: (o["selected"] == true)),
                "children" to o["children"]?.let { ch -> ch.objs().map(::mark).filter { c.q("only_selected") != "true" || it["selected"] == true } },
            )).toMutableMap()
            mapOf("magento_filters" to b.seed["content"].obj()["user_preferences"].objs()
                .filter { (c.q("kind") == null || it["kind"] == c.q("kind")) && (c.q("dashboard_kind") == null || it["dashboard_kind"] == c.q("dashboard_kind")) }
                .map(::mark)
                .filter { c.q("only_selected") != "true" || it["selected"] == true || it["children"].objs().isNotEmpty() })
        }
        // The customer's choices (POST /v1/user_preferences/bulk_create and bulk_delete): option ids added to or taken off
        // their "user_preferences"; an id that is no option of the shop is refused (400).
        b.route("POST", "/v1/user_preferences/bulk_create") { c ->
            val customer = c.customer()
            val ids = (c.field("user_preferences") as? List<*>).orEmpty().map { (it as? Map<*, *>)?.get("user_preference_id").num().toInt() }
            customer["user_preferences"] = (customer["user_preferences"].ids() + known(ids)).distinct().toMutableList()
            Unit
        }
        b.route("POST", "/v1/user_preferences/bulk_delete") { c ->
            val customer = c.customer()
            val ids = known((c.field("user_preference_ids") as? List<*>).orEmpty().map { it.num().toInt() })
            customer["user_preferences"] = (customer["user_preferences"].ids() - ids.toSet()).toMutableList()
            Unit
        }
    }

    private fun options(o: Json): List<Json> = listOf(o) + o["children"].objs().flatMap(::options)

    private fun known(ids: List<Int>): List<Int> {
        val all = b.seed["content"].obj()["user_preferences"].objs().flatMap(::options).map { it["id"].num().toInt() }
        ids.firstOrNull { it !in all }?.let { throw HttpError(400, "no preference option $it") }
        return ids
    }

    private fun Any?.ids() = (this as? List<*>).orEmpty().map { it.num().toInt() }

    private fun active() = b.seed["ambassadors"].objs().filter { it["active"] == true }
}
