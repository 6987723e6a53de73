/*
 * Converts between JSON objects and BasketballMatch by streaming each key through Moshi's reader
 * and writer. fromJson matches every key against a fixed name table and hands its value to a
 * per-type adapter. It keeps the values in local nullables and builds the match only after the
 * object closes, so checks for missing required fields happen at the end. toJson writes the same
 * eleven keys in one fixed order. The sub-adapters are fetched once from the Moshi instance and
 * hold no per-call state, so one adapter serves repeated calls.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader as JsonReader2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class BasketballMatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketballMatch>() {
    /**
     * Key order here fixes the indexes that selectName returns: "cancelled" is 0 and "finished" is
     * 10, matching the branches in fromJson, so inserting or moving a key means renumbering those
     * branches.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "cancelled", "date", "date_with_time", "number", "postponed", "result_1", "result_2", "team_1",
        "team_2", "walkover", "finished"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "cancelled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "date")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, which can yield null, so a
     * JSON null score reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "result1")

    private val basketballTeamAdapter: JsonAdapter<com.renneno.ecommerce.data.api.models.BasketballTeam>
            = moshi.adapter(com.renneno.ecommerce.data.api.models.BasketballTeam::class.java, emptySet(), "team1")

    override fun fromJson(reader: JsonReader2): BasketballMatch {
        // Each field starts as null, so after the loop null still means the key never appeared; if
        // a key appears twice, the later value overwrites the earlier one.
        var cancelled: Boolean? = null
        var date: String? = null
        var dateWithTime: String? = null
        var number: String? = null
        var postponed: Boolean? = null
        var result1: Int? = null
        var result2: Int? = null
        var team1: com.renneno.ecommerce.data.api.models.BasketballTeam? = null
        var team2: com.renneno.ecommerce.data.api.models.BasketballTeam? = null
        var walkover: Boolean? = null
        var finished: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null value fails at once with unexpectedNull, which
                // names both the Kotlin property and the JSON key; only result_1 and result_2
                // accept null.
                0 -> cancelled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelled",
                    "cancelled", reader)
                1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                    "date", reader)
                2 -> dateWithTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateWithTime",
                    "date_with_time", reader)
                3 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                    "number", reader)
                4 -> postponed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postponed",
                    "postponed", reader)
                5 -> result1 = nullableIntAdapter.fromJson(reader)
                6 -> result2 = nullableIntAdapter.fromJson(reader)
                7 -> team1 = basketballTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team1", "team_1", reader)
                8 -> team2 = basketballTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team2", "team_2", reader)
                9 -> walkover = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walkover", "walkover", reader)
                10 -> finished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finished", "finished", reader)
                -1 -> {
                    // selectName returns -1 for keys outside the table, and both the name and its
                    // whole value, even a nested object or array, are skipped so that extra API
                    // fields don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // After the object closes, any required field still null was absent and raises
        // missingProperty; e.g. JSON without "walkover" fails here, while JSON without "result_1"
        // yields result1 = null.
        reader.endObject()
        return BasketballMatch(
            cancelled = cancelled ?: throw Util.missingProperty("cancelled", "cancelled", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            dateWithTime = dateWithTime ?: throw Util.missingProperty("dateWithTime", "date_with_time", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            postponed = postponed ?: throw Util.missingProperty("postponed", "postponed", reader),
            result1 = result1,
            result2 = result2,
            team1 = team1 ?: throw Util.missingProperty("team1", "team_1", reader),
            team2 = team2 ?: throw Util.missingProperty("team2", "team_2", reader),
            walkover = walkover ?: throw Util.missingProperty("walkover", "walkover", reader),
            finished = finished ?: throw Util.missingProperty("finished", "finished", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BasketballMatch?) {
        // This adapter itself rejects a null match, and wrapping it with nullSafe() makes a null
        // value be written as JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options table, and team_1 and team_2 are written as
        // nested objects by the BasketballTeam adapter.
        writer.beginObject()
        writer.name("cancelled")
        booleanAdapter.toJson(writer, value.cancelled)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("date_with_time")
        stringAdapter.toJson(writer, value.dateWithTime)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("postponed")
        booleanAdapter.toJson(writer, value.postponed)
        writer.name("result_1")
        nullableIntAdapter.toJson(writer, value.result1)
        writer.name("result_2")
        nullableIntAdapter.toJson(writer, value.result2)
        writer.name("team_1")
        basketballTeamAdapter.toJson(writer, value.team1)
        writer.name("team_2")
        basketballTeamAdapter.toJson(writer, value.team2)
        writer.name("walkover")
        booleanAdapter.toJson(writer, value.walkover)
        writer.name("finished")
        booleanAdapter.toJson(writer, value.finished)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BasketballMatch)"
    }
}
