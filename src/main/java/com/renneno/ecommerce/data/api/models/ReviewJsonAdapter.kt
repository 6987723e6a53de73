/*
 * Converts Review to and from JSON. fromJson matches each name against options by index, fills one
 * local per field, then builds the Review; toJson writes the fields back in the same order. The
 * adapters for each field type are looked up once, from the given Moshi, when this adapter is
 * built.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class ReviewJsonAdapter(moshi: Moshi) : JsonAdapter<Review>() {
    /**
     * The index of each name here is its branch number in fromJson, so the two must stay in the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "review_id", "nickname", "detail", "created_at", "votes", "source", "trustmate_badge"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reviewId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nickname")

    /**
     * If the Moshi instance has no adapter for LocalDateTime, this lookup fails when the adapter
     * is built.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    private val nullableListOfVoteAdapter: JsonAdapter<List<Vote>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Vote::class.java), emptySet(), "votes")

    private val nullableReviewSourceAdapter: JsonAdapter<ReviewSource?> =
        moshi.adapter(ReviewSource::class.java, emptySet(), "source")

    override fun fromJson(reader: JsonReader): Review {
        var reviewId: Int? = null
        var nickname: String? = null
        var detail: String? = null
        var createdAt: LocalDateTime? = null
        var votes: List<Vote>? = null
        var source: ReviewSource? = null
        var trustmateBadge: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // review_id is the only field whose JSON null throws; the other fields accept null
                // and keep it.
                0 -> reviewId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewId", "review_id", reader)
                1 -> nickname = nullableStringAdapter.fromJson(reader)
                2 -> detail = nullableStringAdapter.fromJson(reader)
                3 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                4 -> votes = nullableListOfVoteAdapter.fromJson(reader)
                5 -> source = nullableReviewSourceAdapter.fromJson(reader)
                6 -> trustmateBadge = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped with their values, so {"review_id": 5, "rating":
                    // 4} gives Review(reviewId = 5) with every other field null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent review_id throws a missing-property error; a key repeated in the object keeps
        // its last value.
        return Review(
            reviewId = reviewId ?: throw Util.missingProperty("reviewId", "review_id", reader),
            nickname = nickname,
            detail = detail,
            createdAt = createdAt,
            votes = votes,
            source = source,
            trustmateBadge = trustmateBadge,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Review?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written, null fields included; whether a null field's name reaches
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("review_id")
        intAdapter.toJson(writer, value_.reviewId)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value_.detail)
        writer.name("created_at")
        nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("votes")
        nullableListOfVoteAdapter.toJson(writer, value_.votes)
        writer.name("source")
        nullableReviewSourceAdapter.toJson(writer, value_.source)
        writer.name("trustmate_badge")
        nullableStringAdapter.toJson(writer, value_.trustmateBadge)
        writer.endObject()
    }

    /**
     * The builder's capacity, 28, is exactly the length of the text.
     */
    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Review)") }
}
