/*
 * Converts between JSON objects and CalendarEvent values with Moshi, reading snake_case keys and
 * writing them back in a fixed order. fromJson walks the object once and matches each key to its
 * index in options. It hands each value to one of four adapters taken from the Moshi instance at
 * construction, and records in a bitmask which optional keys it saw. It then builds the event
 * through the plain constructor, or, when some optional key was absent, through a reflective
 * default-arguments constructor cached in constructorRef. toJson needs a non-null value and emits
 * all fifteen keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class CalendarEventJsonAdapter constructor(
    moshi: Moshi,
) : JsonAdapter<CalendarEvent>() {
    /**
     * Key names in the order selectName reports them; each name's index is the branch number in
     * fromJson and also the mask bit that branch clears, so reordering or inserting names here
     * shifts every branch and bit below.
     */
    private val options = Options.of(
        "id",
        "calendar_id",
        "date_from",
        "date_to",
        "name",
        "subtitle",
        "badge",
        "gradient_color_1",
        "gradient_color_2",
        "font_color",
        "query_link",
        "background_color",
        "campaign_id",
        "push_subscription_available",
        "calendar_kind",
    )

    /**
     * Shared by both integer keys, id and calendar_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    /**
     * Shared by date_from and date_to; the accepted text format is whatever the ZonedDateTime
     * adapter registered with the supplied Moshi instance handles.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "dateFrom",
    )

    /**
     * Serves all ten optional string keys and passes a JSON null through as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * Boxed Boolean type, so push_subscription_available may be null as well as absent.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "pushSubscriptionAvailable",
    )

    /**
     * Lazily resolved default-arguments constructor; volatile so a value stored by one thread is
     * seen by others, and two threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CalendarEvent>? = null

    /**
     * Produces the text GeneratedJsonAdapter(CalendarEvent); 35 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = StringBuilder(35)
        .append("GeneratedJsonAdapter(").append("CalendarEvent").append(')')
        .toString()

    /**
     * Every local starts null so that a missing required key can be detected after the loop; a
     * required key given as explicit null fails at once while reading, whereas an absent one fails
     * only when the event is built.
     */
    override fun fromJson(reader: JsonReader): CalendarEvent? {
        var id: Int? = null
        var calendarId: Int? = null
        var dateFrom: ZonedDateTime? = null
        var dateTo: ZonedDateTime? = null
        var name: String? = null
        var subtitle: String? = null
        var badge: String? = null
        var gradientColor1: String? = null
        var gradientColor2: String? = null
        var fontColor: String? = null
        var queryLink: String? = null
        var backgroundColor: String? = null
        var campaignId: String? = null
        var pushSubscriptionAvailable: Boolean? = null
        var calendarKind: String? = null

        reader.beginObject()
        // All bits start set; reading optional key n (4 to 14) clears bit n, so any bit still set
        // afterwards marks a key that never appeared, while bits 0 to 3 for the required keys are
        // never touched.
        var mask = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // Repeated keys are not rejected; a later occurrence simply overwrites the earlier
                // value.
                0 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    id = value
                }

                1 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "calendarId",
                            "calendar_id",
                            reader,
                        )
                    calendarId = value
                }

                2 -> {
                    val value = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "dateFrom",
                            "date_from",
                            reader,
                        )
                    dateFrom = value
                }

                3 -> {
                    val value = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "dateTo",
                            "date_to",
                            reader,
                        )
                    dateTo = value
                }

                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // yields a null name rather than the constructor's default.
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    badge = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    gradientColor1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    gradientColor2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    fontColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    queryLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    campaignId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    pushSubscriptionAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    calendarKind = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // -32753 is -1 with bits 0x10 through 0x4000 (together 0x7FF0, which is 32752) cleared,
        // meaning every optional key was seen, so the plain constructor suffices and no reflection
        // is needed.
        if (mask == -32753) {
            return CalendarEvent(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                calendarId = calendarId ?: throw Util.missingProperty(
                    "calendarId",
                    "calendar_id",
                    reader,
                ),
                dateFrom = dateFrom ?: throw Util.missingProperty(
                    "dateFrom",
                    "date_from",
                    reader,
                ),
                dateTo = dateTo ?: throw Util.missingProperty("dateTo", "date_to", reader),
                name = name,
                subtitle = subtitle,
                badge = badge,
                gradientColor1 = gradientColor1,
                gradientColor2 = gradientColor2,
                fontColor = fontColor,
                queryLink = queryLink,
                backgroundColor = backgroundColor,
                campaignId = campaignId,
                pushSubscriptionAvailable = pushSubscriptionAvailable,
                calendarKind = calendarKind,
            )
        } else {
            // Example: an object with every key except badge leaves mask at -32753 plus 0x40,
            // which is -32689, so control reaches here and the still-set 0x40 bit makes the
            // constructor use badge's default.
            val localConstructor: Constructor<CalendarEvent>? = this.constructorRef
            // The parameter list is the fifteen properties in declaration order, then an int for
            // the mask and the marker type; it must match CalendarEvent's default-arguments
            // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val constructor =
                localConstructor
                    ?: CalendarEvent::class.java.getDeclaredConstructor(
                        Integer.TYPE,
                        Integer.TYPE,
                        ZonedDateTime::class.java,
                        ZonedDateTime::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        // Stored so the reflective lookup happens only once per adapter instance.
                        this.constructorRef = it
                    }
            // Arguments follow the same order, with mask in the int slot and null for the marker;
            // because this is a reflective call, an exception thrown inside the constructor
            // arrives wrapped in InvocationTargetException.
            return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                calendarId ?: throw Util.missingProperty(
                    "calendarId",
                    "calendar_id",
                    reader,
                ),
                dateFrom ?: throw Util.missingProperty(
                    "dateFrom",
                    "date_from",
                    reader,
                ),
                dateTo ?: throw Util.missingProperty("dateTo", "date_to", reader),
                name,
                subtitle,
                badge,
                gradientColor1,
                gradientColor2,
                fontColor,
                queryLink,
                backgroundColor,
                campaignId,
                pushSubscriptionAvailable,
                calendarKind,
                mask,
                null as String?,
            )
        }
    }

    /**
     * The parameter is nullable only because the JsonAdapter signature requires it; a null event
     * is refused, and callers must wrap the adapter with nullSafe() to write one.
     */
    override fun toJson(writer: JsonWriter, value_: CalendarEvent?) {
        value_
            ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        // Every key is written, including null optional ones; whether those null pairs reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("calendar_id")
        intAdapter.toJson(writer, value_.calendarId)
        writer.name("date_from")
        // Dates go through the same ZonedDateTime adapter used for reading, so what is written can
        // be read back by fromJson.
        zonedDateTimeAdapter.toJson(writer, value_.dateFrom)
        writer.name("date_to")
        zonedDateTimeAdapter.toJson(writer, value_.dateTo)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("badge")
        nullableStringAdapter.toJson(writer, value_.badge)
        writer.name("gradient_color_1")
        nullableStringAdapter.toJson(writer, value_.gradientColor1)
        writer.name("gradient_color_2")
        nullableStringAdapter.toJson(writer, value_.gradientColor2)
        writer.name("font_color")
        nullableStringAdapter.toJson(writer, value_.fontColor)
        writer.name("query_link")
        nullableStringAdapter.toJson(writer, value_.queryLink)
        writer.name("background_color")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("campaign_id")
        nullableStringAdapter.toJson(writer, value_.campaignId)
        writer.name("push_subscription_available")
        nullableBooleanAdapter.toJson(writer, value_.pushSubscriptionAvailable)
        writer.name("calendar_kind")
        nullableStringAdapter.toJson(writer, value_.calendarKind)
        writer.endObject()
    }
}
