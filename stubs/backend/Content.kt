// Stand-in's content and tracking endpoints: what the app's start reads (splash screen, dashboards and their
// containers, weather forecasts, agreements and the newsletter's confirmation; seed.json "content"), and the analytics, Facebook, events, tracking, Quarticon and
// chat-event collectors, which keep every event they get, in order, in the list "collected" ({path, body}).
package stubs.backend

class Content(private val b: Backend) {
    private val content get() = b.seed["content"].obj()

    init {
        // the tests read it while the app still sends
        b.seed["collected"] = java.util.concurrent.CopyOnWriteArrayList(b.list("collected"))
        for (path in listOf("/api/v1/collect.json", "/v19.0/**", "/events/**", "/tracking/**", "/chat/events", "/v1/quarticon/event")) {
            b.route("POST", path) { c -> b.list("collected") += mutableMapOf("path" to c.req.url.encodedPath, "body" to c.body) }
        }
        b.route("GET", "/agreements") { data(content["agreements"]) }
        // agreements given or withdrawn ("agreementsData": scope and active), each by its scope; an unknown scope is refused
        b.route("POST", "/agreements") { c ->
            c.customer()
            val given = (c.field("agreementsData") as? List<*>)?.map { it.obj() } ?: throw HttpError(400, "agreementsData missing")
            given.forEach { a -> (content["agreements"].objs().find { it["scope"] == a["scope"] } ?: throw HttpError(400, "unknown agreement"))["active"] = a["active"] }
        }
        // the newsletter sign-up: a new e-mail becomes a subscriber (seed "newsletterSubscribers") awaiting the confirmation
        // link; an e-mail already signed up stays as it is; a malformed one is refused
        b.route("POST", "/newsletter/subscribe") { c ->
            val email = (c.field("email") as? String)?.trim().orEmpty()
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw HttpError(400, "Invalid e-mail address")
            val subscribers = b.list("newsletterSubscribers")
            if (subscribers.none { it["email"] == email }) subscribers += mutableMapOf("id" to (subscribers.maxOfOrNull { it["id"].num() } ?: 0.0) + 1,
                "email" to email, "code" to java.util.UUID.randomUUID().toString().take(6), "confirmed" to false)
        }
        // the newsletter e-mail's confirmation link: the subscriber (seed "newsletterSubscribers") with that id and code is confirmed
        b.route("POST", "/agreements/newsletterSubscriptionConfirm") { c ->
            val subscriber = b.list("newsletterSubscribers").find { it["id"].num() == c.field("id").num() && it["code"] == c.field("code") }
                ?: throw HttpError(400, "Invalid confirmation link")
            subscriber["confirmed"] = true
        }
        // the settings' About list, by section
        b.route("GET", "/v1/abouts") { content["abouts"] }
        b.route("GET", "/v1/splash_screens") { mapOf("splash_screens" to content["splash_screens"]) }
        b.route("GET", "/v1/onboard_screens") { mapOf("onboard_screens" to content["onboard_screens"]) }
        // the loyalty subscription's run-up (onboarding) screens, in order (seed "subscription_runup_screens")
        b.route("GET", "/v1/subscription_runup_screens") { mapOf("subscription_runup_screens" to content["subscription_runup_screens"]) }
        b.route("GET", "/v1/dashboards") { c ->
            mapOf("dashboards" to content["dashboards"].objs().filter { c.q("gender") == null || it["kind"] == c.q("gender") })
        }
        // The dashboard's weather header: the forecast for the dashboard's kind (a server would take it where the device is)
        b.route("GET", "/v1/weather/current_forecast") { c ->
            content["forecasts"].objs().find { it["dashboard_kind"] == c.q("dashboard_kind") }?.filterKeys { it != "dashboard_kind" }
                ?: throw HttpError(404, "no forecast")
        }
        b.route("GET", "/v1/dashboard_containers") { c ->
            val shown = content["dashboard_containers"].objs().filter { c.q("gender") == null || it["gender"] == null || it["gender"] == c.q("gender") }
            // Each container names its neighbours' kinds (a button is drawn as part of a group of buttons)
            val all = shown.mapIndexed { i, it -> it + mapOf("prev_kind" to shown.getOrNull(i - 1)?.get("kind"), "next_kind" to shown.getOrNull(i + 1)?.get("kind")) }
            val size = c.q("page_size")?.toIntOrNull() ?: 10
            val page = c.q("page")?.toIntOrNull() ?: 1
            mapOf("dashboard_containers" to all.drop((page - 1) * size).take(size).map { it.filterKeys { k -> k != "gender" } },
                "meta" to mapOf("pagination" to mapOf("page_size" to size, "current_page" to page,
                    "pages" to (all.size + size - 1) / size, "objects" to all.size)))
        }
    }
}
