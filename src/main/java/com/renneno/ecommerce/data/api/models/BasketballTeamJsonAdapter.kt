/*
 * Converts BasketballTeam to and from JSON, mapping the snake_case keys to the class properties.
 * fromJson reads keys in any order into local nullable variables, then builds the team, and throws
 * if a required value never arrived. toJson writes all six keys in a fixed order. Nested values go
 * through adapters for Int, String, BasketballLeague and Logo, which are fetched from Moshi once
 * in the constructor.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options

class BasketballTeamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketballTeam>() {

    /**
     * selectName returns a key's index in this list, so the branches in fromJson must follow this
     * exact order.
     */
    private val options: Options = Options.of(
            "external_id", "id",
            "league", "logo", "name",
            "query_link")

    /**
     * One Int adapter serves both externalId and id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "externalId")

    /**
     * The type is nullable, so a JSON null for league is kept rather than rejected. The same holds
     * for queryLink.
     */
    private val leagueAdapter: JsonAdapter<BasketballLeague?> =
            moshi.adapter(BasketballLeague::class.java, emptySet(), "league")

    private val logoAdapter: JsonAdapter<BasketballTeam.Logo> =
            moshi.adapter(BasketballTeam.Logo::class.java, emptySet(), "logo")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val queryLinkAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "queryLink")

    override fun fromJson(reader: JsonReader): BasketballTeam {
        var externalId: Int? = null
        var id: Int? = null
        var league: BasketballLeague? = null
        var logo: BasketballTeam.Logo? = null
        var name: String? = null
        var queryLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key that is present with a null value throws at once. A key that is
                // absent is only caught after the object ends.
                0 -> externalId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalId", "external_id", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> league = leagueAdapter.fromJson(reader)
                3 -> logo = logoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
                4 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> queryLink = queryLinkAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing required keys throw here, while league and queryLink simply stay null when
        // absent.
        return BasketballTeam(
                externalId = externalId ?: throw Util.missingProperty("externalId", "external_id", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                league = league,
                logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                queryLink = queryLink
        )}

    override fun toJson(writer: JsonWriter, value: BasketballTeam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("external_id")
        intAdapter.toJson(writer, value.externalId)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("league")
        leagueAdapter.toJson(writer, value.league)
        writer.name("logo")
        logoAdapter.toJson(writer, value.logo)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("query_link")
        queryLinkAdapter.toJson(writer, value.queryLink)
        writer.endObject()
    }

    /**
     * The buffer size of 36 is the length of GeneratedJsonAdapter(BasketballTeam): 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BasketballTeam").append(')')
    }
}
