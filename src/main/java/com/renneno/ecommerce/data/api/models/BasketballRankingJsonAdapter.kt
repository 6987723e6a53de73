/*
 * Converts between a JSON object and a BasketballRanking in both directions, using the Moshi
 * streaming reader and writer. fromJson makes one pass over the object's keys, matches each
 * against a fixed name table, and decodes each value with one of four delegate adapters. It then
 * builds the object, failing if any required key was absent. toJson writes all 35 keys in the same
 * order as the name table, so its output can be read back by fromJson. The adapters are created
 * once per Moshi instance and hold no per-call state.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only in the constructor, to obtain the delegate adapters for Int,
 * Int?, String and Double.
 */
class BasketballRankingJsonAdapter(moshi: Moshi) : JsonAdapter<BasketballRanking>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * keyed by those positions: "aw" is 0, "logo" is 7 and "zw" is 34. Inserting or reordering a
     * name here shifts every later index, so the branches must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "aw",
        "ile",
        "kolejkaid",
        "lid",
        "liga_id",
        "ligaid",
        "ligi_poziomy_grupy_id",
        "logo",
        "maxstrac",
        "maxzdob",
        "mecze",
        "nazwa",
        "pdom",
        "pk",
        "pkt",
        "poid",
        "por",
        "pos",
        "poziom_id",
        "poziomid",
        "pozycja",
        "pwyjazd",
        "sezonid",
        "sid",
        "skrocona",
        "srstrac",
        "srzdob",
        "stoszdstr",
        "strac",
        "teamid",
        "wdom",
        "wwyjazd",
        "zal",
        "zdob",
        "zw"
    )

    /**
     * A single primitive-Int adapter serves all 26 required Int properties; the property name
     * passed here is only the one used when the adapter is requested.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "aw")

    /**
     * The boxed Int type gives an adapter that can return null, and it is used for the three
     * optional keys liga_id, ligaid and poziom_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "ligaId")

    /**
     * Shared by logo, nazwa and skrocona; fromJson checks its result for null because the property
     * types are non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "logo")

    /**
     * Shared by srstrac, srzdob and stoszdstr, the only fractional values in the record.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "srstrac")

    /**
     * The capacity of 39 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 17 for "BasketballRanking" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BasketballRanking").append(')')
    }

    /**
     * Every local starts as null, meaning "not seen yet". After the loop, a required local that is
     * still null means its key never appeared. A repeated key simply overwrites the earlier value,
     * so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): BasketballRanking {
        var promotions: Int? = null
        var count: Int? = null
        var roundId: Int? = null
        var leagueId: Int? = null
        var leagueIdRef: Int? = null
        var leagueKey: Int? = null
        var groupLevelId: Int? = null
        var logoUrl: String? = null
        var maxConceded: Int? = null
        var maxScored: Int? = null
        var matches: Int? = null
        var teamName: String? = null
        var homePoints: Int? = null
        var pointsFor: Int? = null
        var points: Int? = null
        var positionId: Int? = null
        var rankOrder: Int? = null
        var position: Int? = null
        var levelId: Int? = null
        var levelCode: Int? = null
        var placing: Int? = null
        var awayPoints: Int? = null
        var seasonId: Int? = null
        var seriesId: Int? = null
        var shortName: String? = null
        var avgConceded: Double? = null
        var avgScored: Double? = null
        var concededRatio: Double? = null
        var conceded: Int? = null
        var teamId: Int? = null
        var winsHome: Int? = null
        var winsAway: Int? = null
        var losses: Int? = null
        var scored: Int? = null
        var wins: Int? = null
        // Fails unless the next token opens an object. Keys may then arrive in any order.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matching name in options, or -1 for a key that is not in
            // the table.
            when (reader.selectName(options)) {
                // A required key that is present with a JSON null fails immediately with
                // unexpectedNull. This is reported separately from a key that is absent
                // altogether, which is caught later by missingProperty. For example, {"aw": null}
                // fails here, while an object with no "aw" key fails at construction.
                0 -> promotions = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aw", "aw", reader)
                1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ile", "ile", reader)
                2 -> roundId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kolejkaid", "kolejkaid", reader)
                3 -> leagueId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lid", "lid", reader)
                // For the optional keys, a JSON null and an absent key both leave the local null,
                // and the constructor accepts that without an error.
                4 -> leagueIdRef = nullableIntAdapter.fromJson(reader)
                5 -> leagueKey = nullableIntAdapter.fromJson(reader)
                // The first argument is the Kotlin property name and the second is the JSON key;
                // they differ only for this key and for liga_id and poziom_id.
                6 -> groupLevelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ligiPoziomyGrupyId", "ligi_poziomy_grupy_id", reader)
                7 -> logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
                8 -> maxConceded = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxstrac", "maxstrac", reader)
                9 -> maxScored = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxzdob", "maxzdob", reader)
                10 -> matches = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mecze", "mecze", reader)
                11 -> teamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nazwa", "nazwa", reader)
                12 -> homePoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pdom", "pdom", reader)
                13 -> pointsFor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pk", "pk", reader)
                14 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pkt", "pkt", reader)
                15 -> positionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poid", "poid", reader)
                16 -> rankOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("por", "por", reader)
                17 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pos", "pos", reader)
                18 -> levelId = nullableIntAdapter.fromJson(reader)
                19 -> levelCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poziomid", "poziomid", reader)
                20 -> placing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pozycja", "pozycja", reader)
                21 -> awayPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pwyjazd", "pwyjazd", reader)
                22 -> seasonId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sezonid", "sezonid", reader)
                23 -> seriesId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sid", "sid", reader)
                24 -> shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skrocona", "skrocona", reader)
                25 -> avgConceded = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("srstrac", "srstrac", reader)
                26 -> avgScored = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("srzdob", "srzdob", reader)
                27 -> concededRatio = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stoszdstr", "stoszdstr", reader)
                28 -> conceded = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strac", "strac", reader)
                29 -> teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamid", "teamid", reader)
                30 -> winsHome = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wdom", "wdom", reader)
                31 -> winsAway = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wwyjazd", "wwyjazd", reader)
                32 -> losses = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zal", "zal", reader)
                33 -> scored = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zdob", "zdob", reader)
                34 -> wins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zw", "zw", reader)
                -1 -> {
                    // On -1, selectName has not consumed the name, so the name must be skipped
                    // before the value can be. The unknown key and its whole value, including any
                    // nested arrays or objects, are then discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for any
        // caller reading an enclosing structure.
        reader.endObject()
        // Kotlin evaluates the arguments in order, so if several required keys are missing, only
        // the first one in this order ("aw" before "ile" and so on) is reported. The three
        // nullable properties are passed through without a check.
        return BasketballRanking(
            aw = promotions ?: throw Util.missingProperty("aw", "aw", reader),
            ile = count ?: throw Util.missingProperty("ile", "ile", reader),
            kolejkaid = roundId ?: throw Util.missingProperty("kolejkaid", "kolejkaid", reader),
            lid = leagueId ?: throw Util.missingProperty("lid", "lid", reader),
            ligaId = leagueIdRef,
            ligaid = leagueKey,
            ligiPoziomyGrupyId = groupLevelId ?: throw Util.missingProperty("ligiPoziomyGrupyId", "ligi_poziomy_grupy_id", reader),
            logo = logoUrl ?: throw Util.missingProperty("logo", "logo", reader),
            maxstrac = maxConceded ?: throw Util.missingProperty("maxstrac", "maxstrac", reader),
            maxzdob = maxScored ?: throw Util.missingProperty("maxzdob", "maxzdob", reader),
            mecze = matches ?: throw Util.missingProperty("mecze", "mecze", reader),
            nazwa = teamName ?: throw Util.missingProperty("nazwa", "nazwa", reader),
            pdom = homePoints ?: throw Util.missingProperty("pdom", "pdom", reader),
            pk = pointsFor ?: throw Util.missingProperty("pk", "pk", reader),
            pkt = points ?: throw Util.missingProperty("pkt", "pkt", reader),
            poid = positionId ?: throw Util.missingProperty("poid", "poid", reader),
            por = rankOrder ?: throw Util.missingProperty("por", "por", reader),
            pos = position ?: throw Util.missingProperty("pos", "pos", reader),
            poziomId = levelId,
            poziomid = levelCode ?: throw Util.missingProperty("poziomid", "poziomid", reader),
            pozycja = placing ?: throw Util.missingProperty("pozycja", "pozycja", reader),
            pwyjazd = awayPoints ?: throw Util.missingProperty("pwyjazd", "pwyjazd", reader),
            sezonid = seasonId ?: throw Util.missingProperty("sezonid", "sezonid", reader),
            sid = seriesId ?: throw Util.missingProperty("sid", "sid", reader),
            skrocona = shortName ?: throw Util.missingProperty("skrocona", "skrocona", reader),
            srstrac = avgConceded ?: throw Util.missingProperty("srstrac", "srstrac", reader),
            srzdob = avgScored ?: throw Util.missingProperty("srzdob", "srzdob", reader),
            stoszdstr = concededRatio ?: throw Util.missingProperty("stoszdstr", "stoszdstr", reader),
            strac = conceded ?: throw Util.missingProperty("strac", "strac", reader),
            teamid = teamId ?: throw Util.missingProperty("teamid", "teamid", reader),
            wdom = winsHome ?: throw Util.missingProperty("wdom", "wdom", reader),
            wwyjazd = winsAway ?: throw Util.missingProperty("wwyjazd", "wwyjazd", reader),
            zal = losses ?: throw Util.missingProperty("zal", "zal", reader),
            zdob = scored ?: throw Util.missingProperty("zdob", "zdob", reader),
            zw = wins ?: throw Util.missingProperty("zw", "zw", reader)
        )
    }

    /**
     * Emits every property, including the three nullable ones, with keys spelled exactly as in
     * options, so fromJson accepts the output.
     */
    override fun toJson(writer: JsonWriter, value: BasketballRanking?) {
        if (value == null) {
            // Passing a null record is rejected outright; to write a nullable record, the adapter
            // has to be wrapped with nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table. Reading does not depend on this
        // order, but it keeps the output stable.
        writer.beginObject()
        writer.name("aw")
        intAdapter.toJson(writer, value.aw)
        writer.name("ile")
        intAdapter.toJson(writer, value.ile)
        writer.name("kolejkaid")
        intAdapter.toJson(writer, value.kolejkaid)
        writer.name("lid")
        intAdapter.toJson(writer, value.lid)
        // liga_id and ligaid are separate keys backed by separate properties, ligaId and ligaid.
        // The null handling of the writer decides how a null here appears in the output.
        writer.name("liga_id")
        nullableIntAdapter.toJson(writer, value.ligaId)
        writer.name("ligaid")
        nullableIntAdapter.toJson(writer, value.ligaid)
        writer.name("ligi_poziomy_grupy_id")
        intAdapter.toJson(writer, value.ligiPoziomyGrupyId)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("maxstrac")
        intAdapter.toJson(writer, value.maxstrac)
        writer.name("maxzdob")
        intAdapter.toJson(writer, value.maxzdob)
        writer.name("mecze")
        intAdapter.toJson(writer, value.mecze)
        writer.name("nazwa")
        stringAdapter.toJson(writer, value.nazwa)
        writer.name("pdom")
        intAdapter.toJson(writer, value.pdom)
        writer.name("pk")
        intAdapter.toJson(writer, value.pk)
        writer.name("pkt")
        intAdapter.toJson(writer, value.pkt)
        writer.name("poid")
        intAdapter.toJson(writer, value.poid)
        writer.name("por")
        intAdapter.toJson(writer, value.por)
        writer.name("pos")
        intAdapter.toJson(writer, value.pos)
        // As with the liga pair, poziom_id (nullable) and poziomid (required) are distinct keys
        // and must not be merged.
        writer.name("poziom_id")
        nullableIntAdapter.toJson(writer, value.poziomId)
        writer.name("poziomid")
        intAdapter.toJson(writer, value.poziomid)
        writer.name("pozycja")
        intAdapter.toJson(writer, value.pozycja)
        writer.name("pwyjazd")
        intAdapter.toJson(writer, value.pwyjazd)
        writer.name("sezonid")
        intAdapter.toJson(writer, value.sezonid)
        writer.name("sid")
        intAdapter.toJson(writer, value.sid)
        writer.name("skrocona")
        stringAdapter.toJson(writer, value.skrocona)
        // The delegate adapter writes these Double values directly; the record keeps no rounding
        // or formatting of its own.
        writer.name("srstrac")
        doubleAdapter.toJson(writer, value.srstrac)
        writer.name("srzdob")
        doubleAdapter.toJson(writer, value.srzdob)
        writer.name("stoszdstr")
        doubleAdapter.toJson(writer, value.stoszdstr)
        writer.name("strac")
        intAdapter.toJson(writer, value.strac)
        writer.name("teamid")
        intAdapter.toJson(writer, value.teamid)
        writer.name("wdom")
        intAdapter.toJson(writer, value.wdom)
        writer.name("wwyjazd")
        intAdapter.toJson(writer, value.wwyjazd)
        writer.name("zal")
        intAdapter.toJson(writer, value.zal)
        writer.name("zdob")
        intAdapter.toJson(writer, value.zdob)
        writer.name("zw")
        intAdapter.toJson(writer, value.zw)
        // Closes the object opened above; every beginObject must be matched by an endObject for
        // the writer to produce a complete document.
        writer.endObject()
    }
}
