/*
 * Maps a Survey to and from a JSON object with 30 snake_case keys: 19 are required and non-null,
 * and 11 are optional. fromJson walks the object once and matches each key against a fixed option
 * table. It stores values in nullable locals and builds the Survey only after endObject, throwing
 * for any required key that never appeared. An optional key ends up null whether it was absent or
 * explicitly null, so the two cases cannot be told apart afterwards. toJson writes all 30 keys
 * back in the table's order, using for each property the same nullable or non-null adapter that
 * fromJson uses.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The five value adapters are built once per instance from the Moshi passed in, and each is shared
 * by every property of its type. Nothing else is stored, so one instance can be reused for many
 * reads and writes.
 */
@Suppress("UNCHECKED_CAST")
class SurveyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Survey>() {
    /**
     * Each name's index here is what selectName returns, and the when in fromJson switches on
     * these numbers. Inserting, removing or reordering a name therefore shifts every later branch.
     * For example, moving "title" ahead of "available" would make index 15 read title's value into
     * available.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "gradient_color_bottom",
        "gradient_color_top",
        "text_color",
        "chances_count",
        "coupon_validity",
        "coupon_value",
        "days_count",
        "final_date",
        "surveys_count",
        "query_link",
        "button_text_color",
        "button_background_color",
        "button_text",
        "available",
        "title",
        "success_header",
        "failure_header",
        "retry_header",
        "unavailable_header",
        "success_content",
        "failure_content",
        "retry_content",
        "unavailable_content",
        "survey_rules",
        "welcome_content",
        "seconds_timer",
        "regulation_element_id",
        "content_background_color"
    )
    /**
     * Serves only the required Int key id; the optional Int keys go through nullableIntAdapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Shared by the 18 required String properties. This adapter does not reject a null result; the
     * caller turns it into an exception.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Used for the 8 optional String properties. A null it returns is stored without complaint.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "gradientColorBottom")
    /**
     * javaObjectType requests the boxed Boolean, so available can hold null as well as true or
     * false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")
    /**
     * Uses the boxed Int type so that secondsTimer and regulationElementId can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "secondsTimer")

    override fun fromJson(reader: JsonReader): Survey {
        // Every local starts as null. After the loop, null on a required property means its key
        // was never seen; on an optional property it means the key was absent or explicitly null.
        var id: Int? = null
        var name: String? = null
        var gradientColorBottom: String? = null
        var gradientColorTop: String? = null
        var textColor: String? = null
        var chancesCount: String? = null
        var couponValidity: String? = null
        var couponValue: String? = null
        var daysCount: String? = null
        var finalDate: String? = null
        var surveysCount: String? = null
        var queryLink: String? = null
        var buttonTextColor: String? = null
        var buttonBackgroundColor: String? = null
        var buttonText: String? = null
        var available: Boolean? = null
        var title: String? = null
        var successHeader: String? = null
        var failureHeader: String? = null
        var retryHeader: String? = null
        var unavailableHeader: String? = null
        var successContent: String? = null
        var failureContent: String? = null
        var retryContent: String? = null
        var unavailableContent: String? = null
        var surveyRules: String? = null
        var welcomeContent: String? = null
        var secondsTimer: Int? = null
        var regulationElementId: Int? = null
        var contentBackgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) have both name and value skipped, so extra server fields are
            // tolerated. When a key appears twice, the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key throws as soon as its value reads as null, naming both the
                // property and the JSON key, rather than waiting for the end of the object.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // An optional key stores whatever comes back, null included. A later duplicate
                // holding null therefore erases an earlier non-null value.
                2 -> gradientColorBottom = nullableStringAdapter.fromJson(reader)
                3 -> gradientColorTop = nullableStringAdapter.fromJson(reader)
                4 -> textColor = nullableStringAdapter.fromJson(reader)
                // The keys from chances_count through query_link are all kept as text. This
                // adapter does no numeric or date parsing of them.
                5 -> chancesCount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chancesCount", "chances_count", reader)
                6 -> couponValidity = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("couponValidity", "coupon_validity", reader)
                7 -> couponValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("couponValue", "coupon_value", reader)
                8 -> daysCount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("daysCount", "days_count", reader)
                9 -> finalDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("finalDate", "final_date", reader)
                10 -> surveysCount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("surveysCount", "surveys_count", reader)
                11 -> queryLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("queryLink", "query_link", reader)
                12 -> buttonTextColor = nullableStringAdapter.fromJson(reader)
                13 -> buttonBackgroundColor = nullableStringAdapter.fromJson(reader)
                14 -> buttonText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("buttonText", "button_text", reader)
                // available is optional, so after parsing it may be null, which is distinct from
                // false.
                15 -> available = nullableBooleanAdapter.fromJson(reader)
                16 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                17 -> successHeader = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("successHeader", "success_header", reader)
                18 -> failureHeader = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("failureHeader", "failure_header", reader)
                19 -> retryHeader = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("retryHeader", "retry_header", reader)
                20 -> unavailableHeader = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unavailableHeader", "unavailable_header", reader)
                21 -> successContent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("successContent", "success_content", reader)
                22 -> failureContent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("failureContent", "failure_content", reader)
                23 -> retryContent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("retryContent", "retry_content", reader)
                24 -> unavailableContent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unavailableContent", "unavailable_content",
                            reader)
                25 -> surveyRules = nullableStringAdapter.fromJson(reader)
                26 -> welcomeContent = nullableStringAdapter.fromJson(reader)
                // Both Int keys are optional; either one stays null when absent or explicitly
                // null.
                27 -> secondsTimer = nullableIntAdapter.fromJson(reader)
                28 -> regulationElementId = nullableIntAdapter.fromJson(reader)
                29 -> contentBackgroundColor = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace. The required-key checks below run only after this, so a
        // missing key is reported only once the whole object has been read.
        reader.endObject()
        // Arguments are evaluated top to bottom, so if id and title are both missing, the
        // exception names id. Optional properties are passed through unchanged, possibly null.
        return Survey(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            gradientColorBottom = gradientColorBottom,
            gradientColorTop = gradientColorTop,
            textColor = textColor,
            chancesCount = chancesCount ?: throw Util.missingProperty("chancesCount",
                    "chances_count", reader),
            couponValidity = couponValidity ?: throw Util.missingProperty("couponValidity",
                    "coupon_validity", reader),
            couponValue = couponValue ?: throw Util.missingProperty("couponValue",
                    "coupon_value", reader),
            daysCount = daysCount ?: throw Util.missingProperty("daysCount", "days_count",
                    reader),
            finalDate = finalDate ?: throw Util.missingProperty("finalDate", "final_date",
                    reader),
            surveysCount = surveysCount ?: throw Util.missingProperty("surveysCount",
                    "surveys_count", reader),
            queryLink = queryLink ?: throw Util.missingProperty("queryLink", "query_link",
                    reader),
            buttonTextColor = buttonTextColor,
            buttonBackgroundColor = buttonBackgroundColor,
            buttonText = buttonText ?: throw Util.missingProperty("buttonText", "button_text",
                    reader),
            available = available,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            successHeader = successHeader ?: throw Util.missingProperty("successHeader",
                    "success_header", reader),
            failureHeader = failureHeader ?: throw Util.missingProperty("failureHeader",
                    "failure_header", reader),
            retryHeader = retryHeader ?: throw Util.missingProperty("retryHeader",
                    "retry_header", reader),
            unavailableHeader = unavailableHeader ?: throw Util.missingProperty("unavailableHeader",
                    "unavailable_header", reader),
            successContent = successContent ?: throw Util.missingProperty("successContent",
                    "success_content", reader),
            failureContent = failureContent ?: throw Util.missingProperty("failureContent",
                    "failure_content", reader),
            retryContent = retryContent ?: throw Util.missingProperty("retryContent",
                    "retry_content", reader),
            unavailableContent = unavailableContent ?:
                    throw Util.missingProperty("unavailableContent", "unavailable_content",
                            reader),
            surveyRules = surveyRules,
            welcomeContent = welcomeContent,
            secondsTimer = secondsTimer,
            regulationElementId = regulationElementId,
            contentBackgroundColor = contentBackgroundColor
        )
    }

    /**
     * Writes every key, including optional ones whose value is null. Whether those nulls actually
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Survey?) {
        if (value_ == null) {
            // A null Survey cannot be written; callers that need nulls wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in the same order as the options table, whatever order the input used.
        // Unknown keys skipped during reading are not carried into the output.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("gradient_color_bottom")
        nullableStringAdapter.toJson(writer, value_.gradientColorBottom)
        writer.name("gradient_color_top")
        nullableStringAdapter.toJson(writer, value_.gradientColorTop)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.name("chances_count")
        stringAdapter.toJson(writer, value_.chancesCount)
        writer.name("coupon_validity")
        stringAdapter.toJson(writer, value_.couponValidity)
        writer.name("coupon_value")
        stringAdapter.toJson(writer, value_.couponValue)
        writer.name("days_count")
        stringAdapter.toJson(writer, value_.daysCount)
        writer.name("final_date")
        stringAdapter.toJson(writer, value_.finalDate)
        writer.name("surveys_count")
        stringAdapter.toJson(writer, value_.surveysCount)
        writer.name("query_link")
        stringAdapter.toJson(writer, value_.queryLink)
        writer.name("button_text_color")
        nullableStringAdapter.toJson(writer, value_.buttonTextColor)
        writer.name("button_background_color")
        nullableStringAdapter.toJson(writer, value_.buttonBackgroundColor)
        writer.name("button_text")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("available")
        nullableBooleanAdapter.toJson(writer, value_.available)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("success_header")
        stringAdapter.toJson(writer, value_.successHeader)
        writer.name("failure_header")
        stringAdapter.toJson(writer, value_.failureHeader)
        writer.name("retry_header")
        stringAdapter.toJson(writer, value_.retryHeader)
        writer.name("unavailable_header")
        stringAdapter.toJson(writer, value_.unavailableHeader)
        writer.name("success_content")
        stringAdapter.toJson(writer, value_.successContent)
        writer.name("failure_content")
        stringAdapter.toJson(writer, value_.failureContent)
        writer.name("retry_content")
        stringAdapter.toJson(writer, value_.retryContent)
        writer.name("unavailable_content")
        stringAdapter.toJson(writer, value_.unavailableContent)
        writer.name("survey_rules")
        nullableStringAdapter.toJson(writer, value_.surveyRules)
        writer.name("welcome_content")
        nullableStringAdapter.toJson(writer, value_.welcomeContent)
        writer.name("seconds_timer")
        nullableIntAdapter.toJson(writer, value_.secondsTimer)
        writer.name("regulation_element_id")
        nullableIntAdapter.toJson(writer, value_.regulationElementId)
        writer.name("content_background_color")
        nullableStringAdapter.toJson(writer, value_.contentBackgroundColor)
        writer.endObject()
    }

    /**
     * The capacity of 28 is the exact length of the result: 21 prefix characters, 6 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Survey").append(')')
    }
}
