/*
 * Converts SurveyQuestion to and from JSON, holding one Moshi adapter per distinct field type and
 * reusing it across the fields of that type. fromJson collects each key into a nullable local,
 * then checks the required fields after the object closes. It also tracks, with a bitmask, whether
 * phone_number_required, the only field with a Kotlin default, was seen. If it was, the data class
 * constructor is called directly. If it was not, a constructor that applies the default is looked
 * up by reflection once, cached in a volatile field and reused on later calls.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class SurveyQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyQuestion>() {
    @Volatile
    private var constructor: Constructor<SurveyQuestion>? = null

    /**
     * The position in this list is the index selectName returns and must match cases 0 to 9 below.
     */
    private val options: Options = Options.of("id", "title",
        "gradient_color_top", "gradient_color_bottom", "header", "text_color", "kind",
        "email_required", "phone_number_required", "answers")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Fields read through this adapter keep a JSON null, unlike those read through stringAdapter,
     * whose cases throw on null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "gradientColorTop")

    private val kindAdapter: JsonAdapter<SurveyQuestionKind?> =
        moshi.adapter(SurveyQuestionKind::class.java, emptySet(), "kind")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "emailRequired")

    /**
     * Built from a parameterized List<SurveyAnswer> type so that Moshi supplies an element adapter
     * for SurveyAnswer.
     */
    private val answersAdapter: JsonAdapter<List<SurveyAnswer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SurveyAnswer::class.java),
            emptySet(), "answers")

    override fun fromJson(reader: JsonReader): SurveyQuestion {
        var id: Int? = null
        var title: String? = null
        var gradientColorTop: String? = null
        var gradientColorBottom: String? = null
        var header: String? = null
        var textColor: String? = null
        var kind: SurveyQuestionKind? = null
        var emailRequired: Boolean? = null
        // Starts at false rather than null, matching the constructor default, so the later !!
        // cannot fail.
        var phoneNumberRequired: Boolean? = false
        var answers: List<SurveyAnswer>? = null

        // With every bit set, every defaultable parameter is still marked to be defaulted. Bit 8
        // (0x100) stands for phoneNumberRequired, the ninth constructor parameter counting from
        // id.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> gradientColorTop = nullableStringAdapter.fromJson(reader)
                3 -> gradientColorBottom = nullableStringAdapter.fromJson(reader)
                4 -> header = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
                5 -> textColor = nullableStringAdapter.fromJson(reader)
                6 -> kind = kindAdapter.fromJson(reader)
                7 -> emailRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailRequired", "email_required", reader)
                8 -> {
                    phoneNumberRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumberRequired", "phone_number_required", reader)
                    // Clearing bit 8 records that the key was present: -1 with 0x100 cleared gives
                    // -257.
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> answers = answersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers", "answers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -257 means the only defaulted parameter arrived, so the plain constructor can be used;
        // the only other value mask0 can hold here is -1, meaning the key was absent.
        return if (mask0 == -257) {
            // All parameters with defaults are present.
            SurveyQuestion(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                gradientColorTop = gradientColorTop,
                gradientColorBottom = gradientColorBottom,
                header = header ?: throw Util.missingProperty("header_", "header", reader),
                textColor = textColor,
                kind = kind,
                emailRequired = emailRequired ?: throw Util.missingProperty("emailRequired", "email_required", reader),
                phoneNumberRequired = phoneNumberRequired!!,
                answers = answers ?: throw Util.missingProperty("answers", "answers", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = this.constructor ?:
            SurveyQuestion::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, SurveyQuestionKind::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructor = it
                }
            // Required fields are still checked before the call. mask0 keeps bit 8 set so the
            // constructor replaces the passed false with its own default, and the trailing null
            // fills the marker parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                gradientColorTop, gradientColorBottom,
                header ?: throw Util.missingProperty("header_", "header", reader),
                textColor, kind,
                emailRequired ?: throw Util.missingProperty("emailRequired", "email_required", reader),
                phoneNumberRequired,
                answers ?: throw Util.missingProperty("answers", "answers", reader),
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SurveyQuestion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("gradient_color_top")
        nullableStringAdapter.toJson(writer, value.gradientColorTop)
        writer.name("gradient_color_bottom")
        nullableStringAdapter.toJson(writer, value.gradientColorBottom)
        writer.name("header")
        stringAdapter.toJson(writer, value.header)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value.textColor)
        writer.name("kind")
        kindAdapter.toJson(writer, value.kind)
        writer.name("email_required")
        booleanAdapter.toJson(writer, value.emailRequired)
        writer.name("phone_number_required")
        booleanAdapter.toJson(writer, value.phoneNumberRequired)
        writer.name("answers")
        answersAdapter.toJson(writer, value.answers)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length of the result: 21 for the prefix, 14 for the name and 1 for the
        // closing parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("SurveyQuestion").append(')')
        }
    }
}
