// Stand-in's events (seed.json "events"): the promoted ones that the Events tab lists, with the days they span, those
// of a calendar or of days, one event by id or slug, and the push campaigns a signed-in customer signs up to (remind me), kept in
// "pushCampaignSubscriptions" for the tests to read.
package stubs.backend

class Events(private val b: Backend) {
    init {
        b.route("GET", "/v1/events/promoted") {
            val events = b.list("events").filter { it["promoted"] == true }.sortedBy { it["date_from"] as String }
            val days = events.flatMap { listOf(it["date_from"] as String, (it["date_to"] ?: it["date_from"]) as String) }.map { it.take(10) }
            mapOf("events" to events, "meta" to mapOf("date_from" to days.minOrNull(), "date_to" to days.maxOrNull()))
        }
        // The events of a calendar (calendar_id: the dashboard's calendar row), of a day (date) or of days (date_from,
        // date_to), in date order: an event is of a day when it runs on it
        b.route("GET", "/v1/events") { c ->
            val from = c.q("date") ?: c.q("date_from")
            val to = c.q("date") ?: c.q("date_to")
            mapOf("events" to b.list("events").filter { e ->
                (c.q("calendar_id") == null || e["calendar_id"]?.num()?.toInt()?.toString() == c.q("calendar_id")) &&
                    (from == null || ((e["date_to"] ?: e["date_from"]) as String).take(10) >= from) && (to == null || (e["date_from"] as String).take(10) <= to)
            }.sortedBy { it["date_from"] as String })
        }
        b.route("GET", "/v1/events/{id}") { c ->
            val key = c.p("id")
            mapOf("event" to (b.list("events").find { it["slug"] == key || it["id"].num().toInt().toString() == key } ?: throw HttpError(404, "no event")))
        }
        b.route("POST", "/push-campaign-subscriptions/sign-up") { c ->
            val email = c.customer()["email"]
            val campaign = (c.field("campaignId") as? String)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "campaignId is required")
            if (b.list("events").none { it["campaign_id"] == campaign }) throw HttpError(404, "no campaign $campaign")
            val subscriptions = b.list("pushCampaignSubscriptions")
            if (subscriptions.none { it["customer"] == email && it["campaign_id"] == campaign }) {
                subscriptions += mutableMapOf<String, Any?>("customer" to email, "campaign_id" to campaign)
            }
            Unit
        }
    }
}
