// Stand-in's basketball league (the PZKosz data the app shows): a round by its id with its matches (seed
// "basketballRounds"); an unknown round is refused with 404. A league's rounds (of a level, if given) with a team's
// matches (if given); without a league, 400. The league's news (seed "basketballNews"), newest first. A league's
// teams (seed "basketballTeams", by the league's id), a team's levels (seed "basketballLevels", those whose team_ids
// hold it; all without a team) and a league's table (seed "basketballRanking", by the league's PZKosz id, by place);
// teams or a table without their league, 400. The leagues (seed "basketballLeagues").
package stubs.backend

class Basketball(private val b: Backend) {
    init {
        b.route("GET", "/v1/pzkosz/rounds/{round}") { c ->
            val round = b.list("basketballRounds").find { it["id"].toString() == c.p("round") || (it["id"] as? Number)?.toInt()?.toString() == c.p("round") }
                ?: throw HttpError(404, "no round ${c.p("round")}")
            mapOf("pzkosz/round" to round)
        }
        b.route("GET", "/v1/pzkosz/news") { _ ->
            mapOf("pzkosz/news" to b.list("basketballNews").sortedByDescending { it["pubDate"].toString() })
        }
        b.route("GET", "/v1/pzkosz/leagues") { _ ->
            mapOf("pzkosz/leagues" to b.list("basketballLeagues"))
        }
        b.route("GET", "/v1/pzkosz/teams") { c ->
            val league = c.q("league_id")?.toIntOrNull() ?: throw HttpError(400, "league_id is required")
            mapOf("pzkosz/teams" to b.list("basketballTeams").filter { ((it["league"] as? Map<*, *>)?.get("id") as? Number)?.toInt() == league })
        }
        b.route("GET", "/v1/pzkosz/levels") { c ->
            val team = c.q("team_id")?.toIntOrNull()
            mapOf("pzkosz/levels" to b.list("basketballLevels").filter { l -> team == null || (l["team_ids"] as List<*>).any { (it as Number).toInt() == team } })
        }
        b.route("GET", "/v1/pzkosz/ranking") { c ->
            val league = c.q("pzkosz_league_id")?.toIntOrNull() ?: throw HttpError(400, "pzkosz_league_id is required")
            mapOf("pzkosz/ranking" to b.list("basketballRanking").filter { (it["ligaid"] as? Number)?.toInt() == league }
                .sortedBy { (it["pozycja"] as Number).toInt() })
        }
        b.route("GET", "/v1/pzkosz/rounds") { c ->
            val league = c.q("league_id")?.toIntOrNull() ?: throw HttpError(400, "league_id is required")
            val level = c.q("level_id")?.toIntOrNull()
            val team = c.q("team_id")?.toIntOrNull()
            fun Any?.int() = (this as? Number)?.toInt()
            mapOf("pzkosz/rounds" to b.list("basketballRounds")
                .filter { it["league_id"].int() == league && (level == null || it["level_id"].int() == level) }
                .map { r -> r + ("matches" to (r["matches"] as List<*>).filter { m ->
                    team == null || listOf("team_1", "team_2").any { ((m as Map<*, *>)[it] as Map<*, *>)["id"].int() == team } }) }
                .filter { (it["matches"] as List<*>).isNotEmpty() })
        }
    }
}
