// Stand-in's personalization endpoints: the shop's ambassadors (seed.json "ambassadors"); the personalization screen
// asks how many there are (GET /v1/ambassadors/count, only the active ones count) to show or hide their card, and their
// page lists the active ones (GET /v1/ambassadors).
package stubs.backend

class Personalization(private val b: Backend) {
    init {
        b.route("GET", "/v1/ambassadors/count") { mapOf("count" to active().size) }
        b.route("GET", "/v1/ambassadors") { mapOf("ambassadors" to active().map { it.filterKeys { k -> k != "active" } }) }
    }

    private fun active() = b.seed["ambassadors"].objs().filter { it["active"] == true }
}
