// Stand-in's surveys (seed.json "surveys"): the current survey for a trigger event (404 when none runs on it; the cart
// asks with no event, which the surveys that list no "triggers" run on), one survey by id, a survey's questions, and the
// polls (a customer's answers, "polls"). A survey runs while "active" and until its "final_date"; it is "available" to
// a customer who has not answered it yet. A poll is refused without votes (400), for a survey not running (404) and
// when the customer has answered the survey already (422); it tells whether every closed question's answer was correct.
// The "triggers", "active" and "questions" keys are not part of the survey's answer.
// The app's NPS survey: the current feedback form (seed "feedbackForms", the first that is not "active": false; 404
// when none runs) and the app reviews sent with it (kept in "appReviews": the form, the source, the customer when signed
// in, the answers); a review is refused for a form not running (404) and for an answer to an item of another form (400).
// The app's ratings (the rating dialog's score, 1 to 5, kept in "ratings" with the customer when signed in; another is refused, 400).
package stubs.backend

import java.time.LocalDate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okio.Buffer

class Surveys(private val b: Backend) {
    init {
        b.route("GET", "/v1/surveys/current") { c ->
            val event = c.q("trigger_event").orEmpty()
            val survey = b.list("surveys").find { s ->
                running(s) && (s["triggers"] as List<*>).let { if (event.isEmpty()) it.isEmpty() else event in it }
            } ?: throw HttpError(404, "no current survey")
            mapOf("survey" to view(survey, c))
        }
        b.route("GET", "/v1/surveys/{id}") { c -> mapOf("survey" to view(survey(c.p("id")), c)) }
        b.route("GET", "/v1/surveys/{id}/questions") { c -> mapOf("questions" to survey(c.p("id"))["questions"]) }
        b.route("GET", "/v1/feedback_forms/current") {
            val form = b.list("feedbackForms").find { it["active"] != false } ?: throw HttpError(404, "no current feedback form")
            mapOf("feedback_form" to form - "active")
        }
        b.route("POST", "/v1/app_reviews") { c ->
            val review = c.field("app_review") as? Map<*, *> ?: throw HttpError(400, "app_review is required")
            val form = feedbackForm(review["feedback_form_id"]) ?: throw HttpError(404, "no such feedback form")
            val source = review["source"] as? String ?: throw HttpError(400, "source is required")
            val items = (review["app_review_items_attributes"] as? List<*>).orEmpty().map { it.obj() }
            val formItems = form["form_items"].objs().map { it["id"].num() }
            if (items.any { it["form_item_id"].num() !in formItems }) throw HttpError(400, "no such form item")
            b.list("appReviews") += mutableMapOf("feedback_form_id" to form["id"].num().toInt(), "source" to source,
                "user_id" to c.customerOrNull()?.get("id")?.num()?.toInt(), "items" to items)
            Unit
        }
        b.route("POST", "/v1/ratings") { c ->
            val rate = (c.field("rate") as? Number)?.toInt() ?: throw HttpError(400, "rate is required")
            if (rate !in 1..5) throw HttpError(400, "rate must be 1 to 5")
            b.list("ratings") += mutableMapOf("rate" to rate, "user_id" to c.customerOrNull()?.get("id")?.num()?.toInt())
            Unit
        }
        b.route("POST", "/v1/polls") { c ->
            val customer = c.customer()
            val fields = fields(c)
            val survey = survey(fields["poll[survey_id]"] ?: throw HttpError(400, "poll[survey_id] is required"))
            if (!running(survey)) throw HttpError(404, "the survey has ended")
            val votes = fields.keys.mapNotNull { Regex("""poll\[votes_attributes]\[(\d+)]\[(\w+)]""").matchEntire(it) }
                .groupBy({ it.groupValues[1].toInt() }, { it.groupValues[2] to fields[it.value] })
                .toSortedMap().values.map { it.toMap() }
            if (votes.isEmpty()) throw HttpError(400, "a poll needs at least one vote")
            if (answered(survey, customer)) throw HttpError(422, "the survey has been answered already")
            val answers = (survey["questions"] as List<*>).map { it.obj() }.filter { it["kind"] == "closed" }
                .map { q -> (q["answers"] as List<*>).map { it.obj() } }
            val chosen = votes.mapNotNull { it["answer_id"]?.toIntOrNull() }
            if (chosen.any { id -> answers.none { q -> q.any { it["id"].num().toInt() == id } } }) throw HttpError(400, "no such answer")
            val allCorrect = answers.all { q -> q.any { it["correct"] == true && it["id"].num().toInt() in chosen } }
            val poll = mutableMapOf<String, Any?>("id" to b.list("polls").size + 1, "survey_id" to survey["id"].num().toInt(),
                "user_id" to customer["id"].num().toInt(), "device_id" to fields["poll[device_id]"], "votes" to votes,
                "all_answers_correct" to allCorrect)
            b.list("polls") += poll
            mapOf("poll" to poll.filterKeys { it in listOf("id", "survey_id", "user_id", "all_answers_correct") })
        }
    }

    private fun feedbackForm(id: Any?) = b.list("feedbackForms").find { it["id"].num() == id.num() && it["active"] != false }

    private fun survey(id: String) = b.list("surveys").find { it["id"].num().toInt().toString() == id } ?: throw HttpError(404, "no survey")

    private fun running(s: Json) = s["active"] != false && LocalDate.parse(s["final_date"] as String) >= LocalDate.now()

    private fun answered(s: Json, customer: Json) =
        b.list("polls").any { it["survey_id"] == s["id"].num().toInt() && it["user_id"] == customer["id"].num().toInt() }

    private fun view(s: Json, c: Call) = s.filterKeys { it !in listOf("triggers", "active", "questions") } +
        ("available" to (running(s) && c.customerOrNull()?.let { !answered(s, it) } != false))

    /** The text parts of a multipart form by name (a file part: its file name). */
    private fun fields(c: Call): Map<String, String> {
        val boundary = c.req.headers["Content-Type"]?.toMediaType()?.parameter("boundary") ?: throw HttpError(400, "a multipart form is required")
        val out = LinkedHashMap<String, String>()
        MultipartReader(Buffer().write(c.req.body!!), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("name=\"([^\"]+)\"").find(disposition)?.groupValues?.get(1) ?: continue
                out[name] = Regex("filename=\"([^\"]+)\"").find(disposition)?.groupValues?.get(1) ?: part.body.readUtf8()
            }
        }
        return out
    }
}
