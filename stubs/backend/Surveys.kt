// Stand-in's surveys (seed.json "surveys"): the current survey for a trigger event (404 when none runs on it), one survey
// by id, and a survey's questions. A survey lists the "triggers" it runs on; that key and the questions are not part of
// the survey's answer.
package stubs.backend

class Surveys(private val b: Backend) {
    init {
        b.route("GET", "/v1/surveys/current") { c ->
            val survey = b.list("surveys").find { s -> (s["triggers"] as List<*>).contains(c.q("trigger_event")) } ?: throw HttpError(404, "no current survey")
            mapOf("survey" to view(survey))
        }
        b.route("GET", "/v1/surveys/{id}") { c -> mapOf("survey" to view(survey(c))) }
        b.route("GET", "/v1/surveys/{id}/questions") { c -> mapOf("questions" to survey(c)["questions"]) }
    }

    private fun survey(c: Call) = b.list("surveys").find { it["id"].num().toInt() == c.p("id").toInt() } ?: throw HttpError(404, "no survey")

    private fun view(s: Json) = s.filterKeys { it !in listOf("triggers", "questions") }
}
