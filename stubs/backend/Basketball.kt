// Stand-in's basketball league (the PZKosz data the app shows): a round by its id with its matches (seed
// "basketballRounds"); an unknown round is refused with 404.
package stubs.backend

class Basketball(private val b: Backend) {
    init {
        b.route("GET", "/v1/pzkosz/rounds/{round}") { c ->
            val round = b.list("basketballRounds").find { it["id"].toString() == c.p("round") || (it["id"] as? Number)?.toInt()?.toString() == c.p("round") }
                ?: throw HttpError(404, "no round ${c.p("round")}")
            mapOf("pzkosz/round" to round)
        }
    }
}
