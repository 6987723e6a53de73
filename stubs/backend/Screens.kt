// Stand-in's screen content outside the start: the benefits screens by kind (seed.json "benefitsScreens", keyed by the
// kind's wire name), the holidays (seed "holidays", ISO dates) within a date range, and the interview's disciplines
// (seed "disciplines", with "hobbiesEnabled") and genders (seed "genders"); the app's announcements of a platform
// (seed "announcements", none unless a test adds one).
package stubs.backend

class Screens(private val b: Backend) {
    init {
        b.route("GET", "/v1/benefits_screens") { c ->
            val screen = b.seed["benefitsScreens"]?.obj()?.get(c.q("kind").orEmpty().lowercase()) ?: throw HttpError(404, "no benefits screen")
            mapOf("benefits_screen" to screen)
        }
        b.route("GET", "/v1/holidays") { c ->
            val days = (b.seed["holidays"] as List<*>).map { it as String }.filter { it >= c.q("date_from")!! && it <= c.q("date_to")!! }
            mapOf("holidays" to days.map { mapOf("date" to it) })
        }
        b.route("GET", "/v1/disciplines") { mapOf("disciplines" to b.seed["disciplines"], "hobbies_enabled" to b.seed["hobbiesEnabled"]) }
        b.route("GET", "/v1/genders") { mapOf("genders" to b.seed["genders"]) }
        b.route("GET", "/v1/announcements") { c -> mapOf("announcements" to b.list("announcements").filter { it["platform"] == c.q("platform") }) }
    }
}
