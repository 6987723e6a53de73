/*
 * Converts LoyaltyPointsHistory objects to and from JSON through Moshi. Each field is handled by a
 * per-type adapter fetched once from the Moshi instance when the adapter is built. fromJson
 * matches keys against options by index, then fills local variables and a bit mask. It builds the
 * object through the primary constructor, or through a defaults constructor that is looked up
 * reflectively and cached in constructorRef when some defaulted fields were absent. toJson writes
 * all ten fields in a fixed order using the same adapters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

public class LoyaltyPointsHistoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltyPointsHistory>() {
    /**
     * The order of these names fixes the indices selectName returns in fromJson, so reordering
     * them means renumbering the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "points",
        "pointsWithoutReturns",
        "pointsLostOnReturns",
        "date",
        "type",
        "activityName",
        "activityType",
        "salesDocumentNumber",
        "eShopOrderNumber",
        "isPending",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "points"
    )

    /**
     * Shared by pointsWithoutReturns and pointsLostOnReturns; the boxed Int type lets a JSON null
     * come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "pointsWithoutReturns")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

    private val loyaltyPointsHistoryTypeAdapter: JsonAdapter<LoyaltyPointsHistoryType> =
        moshi.adapter(LoyaltyPointsHistoryType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "activityName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPending")

    @Volatile
    private var constructorRef: Constructor<LoyaltyPointsHistory>? = null
    override fun fromJson(reader: JsonReader): LoyaltyPointsHistory? {
        var points: Int? = null
        var pointsWithoutReturns: Int? = null
        var pointsLostOnReturns: Int? = null
        var date: ZonedDateTime? = null
        var type: LoyaltyPointsHistoryType? = null
        var activityName: String? = null
        var activityType: String? = null
        var salesDocumentNumber: String? = null
        var eShopOrderNumber: String? = null
        var isPending: Boolean? = null
        // A bit stays set for every defaulted parameter missing from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives a known key's position in options, or -1 for any other key; a
            // repeated key is read again and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // points, date and type have no default and no mask bit: a JSON null throws here,
                // while an absent key throws missingProperty after the loop.
                0 -> points = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("points", "points", reader)
                1 -> {
                    pointsWithoutReturns = nullableIntAdapter.fromJson(reader)
                    // Each optional field clears the bit worth 2 to the power of its constructor
                    // parameter index (pointsWithoutReturns is parameter 1, so 2), even for a JSON
                    // null, since an explicit null replaces the default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    pointsLostOnReturns = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> date = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                4 -> type = loyaltyPointsHistoryTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                5 -> {
                    activityName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    activityType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    salesDocumentNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    eShopOrderNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    isPending = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all seven optional bits (2+4+32+64+128+256+512 = 998) from -1 gives -999, so
        // equality means every defaulted field was present; bits 1, 8 and 16 for required fields
        // stay set throughout.
        if (mask == -999) {
            return LoyaltyPointsHistory(
                points = points ?: throw Util.missingProperty("points", "points", reader),
                pointsWithoutReturns = pointsWithoutReturns,
                pointsLostOnReturns = pointsLostOnReturns,
                date = date ?: throw Util.missingProperty("date", "date", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                activityName = activityName,
                activityType = activityType,
                salesDocumentNumber = salesDocumentNumber,
                eShopOrderNumber = eShopOrderNumber,
                isPending = isPending,
            )
        } else {
            // Some optional key was absent: the defaults constructor takes the ten values, the
            // mask and a marker, and uses the declared default wherever a bit stays set, e.g. with
            // only isPending missing the mask is -999 + 512 = -487.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LoyaltyPointsHistory> =
                this.constructorRef ?: LoyaltyPointsHistory::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    ZonedDateTime::class.java,
                    LoyaltyPointsHistoryType::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Required fields are checked before the call, so a missing points, date or type
            // throws first; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                points ?: throw Util.missingProperty("points", "points", reader),
                pointsWithoutReturns,
                pointsLostOnReturns,
                date ?: throw Util.missingProperty("date", "date", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                activityName,
                activityType,
                salesDocumentNumber,
                eShopOrderNumber,
                isPending,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected rather than written as JSON null; callers needing that must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: LoyaltyPointsHistory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All names are written in declaration order; whether null optional values appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("points")
        intAdapter.toJson(writer, value.points)
        writer.name("pointsWithoutReturns")
        nullableIntAdapter.toJson(writer, value.pointsWithoutReturns)
        writer.name("pointsLostOnReturns")
        nullableIntAdapter.toJson(writer, value.pointsLostOnReturns)
        writer.name("date")
        zonedDateTimeAdapter.toJson(writer, value.date)
        writer.name("type")
        loyaltyPointsHistoryTypeAdapter.toJson(writer, value.type)
        writer.name("activityName")
        nullableStringAdapter.toJson(writer, value.activityName)
        writer.name("activityType")
        nullableStringAdapter.toJson(writer, value.activityType)
        writer.name("salesDocumentNumber")
        nullableStringAdapter.toJson(writer, value.salesDocumentNumber)
        writer.name("eShopOrderNumber")
        nullableStringAdapter.toJson(writer, value.eShopOrderNumber)
        writer.name("isPending")
        nullableBooleanAdapter.toJson(writer, value.isPending)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is only the builder's starting capacity; the text is always
        // GeneratedJsonAdapter(LoyaltyPointsHistory).
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("LoyaltyPointsHistory")
            append(')')
        }
    }
}
