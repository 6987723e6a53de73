// Stand-in's mini games (the ski jumping game): the active games of a type (seed "miniGames", active while "activeTo",
// if given, is ahead), a game's ranking (each player's best result, best first; seed "miniGameResults") and the
// signed-in customer's own stats in it (their place, best scores, jumps today, share of players they beat); a jump's
// result is stored for the signed-in customer while its game is active.
package stubs.backend

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

class MiniGames(private val b: Backend) {
    init {
        b.route("GET", "/mobile_game_prizes/custom/active") { c ->
            data(b.list("miniGames").filter { g -> g["gameType"] == c.q("gameType") &&
                (g["activeTo"] as? String).let { it == null || Instant.parse(it).isAfter(Instant.now()) } })
        }
        b.route("GET", "/mobile_game_results/custom/rankings/{type}/{subType}") { c ->
            data(ranking(c).map { r -> mapOf("_id" to "${r["user"]}-${r["score"]}", "score" to r["score"], "user" to mapOf("_id" to r["user"], "email" to r["user"])) })
        }
        // A signed-in customer's result in an active game: one sector's score (the points) and the secondary score (the distance).
        b.route("POST", "/mobile_game_results/store_user_result/{type}/{subType}") { c ->
            val email = c.customer()["email"]
            val game = b.list("miniGames").find { it["gameType"] == c.p("type") && it["gameSubType"] == c.p("subType") }
            if (game == null || (game["activeTo"] as? String)?.let { !Instant.parse(it).isAfter(Instant.now()) } == true)
                throw HttpError(404, "no active game ${c.p("type")}/${c.p("subType")}")
            val sectors = (c.field("sectorResults") as? List<*>).orEmpty()
            if (sectors.isEmpty()) throw HttpError(400, "sectorResults is required")
            b.list("miniGameResults") += mutableMapOf("gameType" to c.p("type"), "gameSubType" to c.p("subType"), "user" to email,
                "score" to sectors.sumOf { it.obj()["score"].num() }, "secondaryScore" to c.field("secondaryScore").num(),
                "createdAt" to Instant.now().toString())
            Unit
        }
        b.route("GET", "/mobile_game_results/custom/my_stats/{type}/{subType}") { c ->
            val email = c.customer()["email"]
            val ranking = ranking(c)
            val own = results(c).filter { it["user"] == email }
            val best = ranking.find { it["user"] == email }
            val worse = if (best == null) 0 else ranking.count { it["score"].num() < best["score"].num() }
            val today = LocalDate.now(ZoneOffset.UTC)
            data(mapOf(
                "place" to best?.let { ranking.indexOf(it) + 1 },
                "attemptsToday" to own.count { Instant.parse(it["createdAt"] as String).atZone(ZoneOffset.UTC).toLocalDate() == today },
                "bestScore" to best?.get("score"),
                "bestSecondaryScore" to own.maxOfOrNull { it["secondaryScore"].num() },
                "participatedInGame" to own.isNotEmpty(),
                "detailedStats" to mapOf("worseResultsCount" to worse, "allResultsCount" to ranking.size,
                    "worseResultsPercent" to if (ranking.isEmpty()) 0 else worse * 100 / ranking.size)))
        }
    }

    private fun results(c: Call) = b.list("miniGameResults").filter { it["gameType"] == c.p("type") && it["gameSubType"] == c.p("subType") }

    /** Each player's best result, the best first. */
    private fun ranking(c: Call) = results(c).groupBy { it["user"] }.values.map { rs -> rs.maxBy { it["score"].num() } }.sortedByDescending { it["score"].num() }
}
