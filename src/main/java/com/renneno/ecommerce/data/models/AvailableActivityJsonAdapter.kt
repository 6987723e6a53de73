/*
 * Converts between JSON objects and AvailableActivity values using Moshi, reading and writing
 * twenty-two named fields through child adapters that are built once and shared by type. fromJson
 * matches each key against a fixed Options table and stores the value in a local. For every
 * optional field it sees, it also clears one bit in an Int mask, and it skips unknown keys. If
 * every optional key was present it calls the constructor directly; otherwise it calls the Kotlin
 * defaults constructor through reflection, passing the mask so fields that were not seen take
 * their declared defaults. toJson writes every field back in the same key order.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * Apart from the cached constructor, an instance keeps no state between calls, so one adapter can
 * serve many parses.
 */
class AvailableActivityJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableActivity>() {
    /**
     * Index order here is the contract with the when branches in fromJson: selectName returns the
     * position of the matched key, so inserting or reordering a name shifts every branch. The JSON
     * keys "_id" and "__v" map to the properties id and version.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "activeFrom",
        "activeTo",
        "allowedSkus",
        "allowedSources",
        "createdAt",
        "displayOnMobile",
        "isOneTime",
        "minOrderGrossAmount",
        "mobileDescription",
        "mobileOrder",
        "name",
        "points",
        "pointsValidityInDays",
        "prizeAvailableImmediately",
        "prizeType",
        "quizId",
        "targetCodemateCouponPoolLabel",
        "transactionsValidityExtensionInDays",
        "type",
        "updatedAt",
        "__v",
    )

    /**
     * The trailing name only labels the adapter in Moshi's error messages. Several child adapters
     * serve more than one property: zonedDateTimeAdapter handles all four timestamps despite its
     * "activeFrom" label.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id",
    )

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter<ZonedDateTime?>(
        ZonedDateTime::class.java,
        emptySet(),
        "activeFrom",
    )

    /**
     * The element type is Any, so list items come back as whatever Moshi's object adapter produces
     * for each JSON value: maps, lists, strings, booleans, or Double for numbers.
     */
    private val listOfObjectAdapter: JsonAdapter<List<Any>?> = moshi.adapter<List<Any>?>(
        Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(),
        "allowedSkus",
    )

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null is accepted instead of being
     * rejected as it would be for a primitive; the same adapter serves three properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "displayOnMobile",
    )

    /**
     * A boxed Int lets each numeric field stay null; this one adapter serves six properties,
     * including version from "__v".
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "minOrderGrossAmount",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "mobileDescription",
    )

    /**
     * quizId and targetCodemateCouponPoolLabel are untyped, so any JSON value, objects included,
     * is kept as Moshi reads it.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(
        Any::class.java,
        emptySet(),
        "quizId",
    )

    private val activityTypeAdapter: JsonAdapter<ActivityType?> = moshi.adapter<ActivityType?>(
        ActivityType::class.java,
        emptySet(),
        "type",
    )

    @Volatile
    private var constructorRef: Constructor<AvailableActivity>? = null
    override fun fromJson(reader: JsonReader): AvailableActivity {
        // Starts with all bits set. Reading the key at Options index n clears bit n, for n from 1
        // to 21. Bit 0, for id, is never cleared because id is required.
        var mask0 = -1
        var id: String? = null
        var activeFrom: ZonedDateTime? = null
        var activeTo: ZonedDateTime? = null
        var allowedSkus: List<Any>? = null
        var allowedSources: List<Any>? = null
        var createdAt: ZonedDateTime? = null
        var displayOnMobile: Boolean? = null
        var isOneTime: Boolean? = null
        var minOrderGrossAmount: Int? = null
        var mobileDescription: String? = null
        var mobileOrder: Int? = null
        var name: String? = null
        var points: Int? = null
        var pointsValidityInDays: Int? = null
        var prizeAvailableImmediately: Boolean? = null
        var prizeType: String? = null
        var quizId: Any? = null
        var targetCodemateCouponPoolLabel: Any? = null
        var transactionsValidityExtensionInDays: Int? = null
        var type: ActivityType? = null
        var updatedAt: ZonedDateTime? = null
        var version: Int? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }

                // A JSON null for "_id" fails here with unexpectedNull, while an absent "_id"
                // fails later with missingProperty.
                0 -> {
                    // id
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "_id", reader)
                }

                1 -> {
                    // activeFrom
                    activeFrom = zonedDateTimeAdapter.fromJson(reader)
                    // 0xFFFFFFFD is all ones except the value 2, so this clears bit 1. The bit is
                    // cleared even when the JSON value was null, so an explicit null overrides the
                    // property's default instead of falling back to it.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    // activeTo
                    activeTo = zonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    // allowedSkus
                    allowedSkus = listOfObjectAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    // allowedSources
                    allowedSources = listOfObjectAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    // createdAt
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    // displayOnMobile
                    displayOnMobile = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    // isOneTime
                    isOneTime = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    // minOrderGrossAmount
                    minOrderGrossAmount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    // mobileDescription
                    mobileDescription = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    // mobileOrder
                    mobileOrder = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    // name
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    // points
                    points = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    // pointsValidityInDays
                    pointsValidityInDays = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    // prizeAvailableImmediately
                    prizeAvailableImmediately = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    // prizeType
                    prizeType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    // quizId
                    quizId = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    // targetCodemateCouponPoolLabel
                    targetCodemateCouponPoolLabel = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    // transactionsValidityExtensionInDays
                    transactionsValidityExtensionInDays = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    // type
                    type = activityTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    // updatedAt
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }

                21 -> {
                    // version
                    version = integerAdapter.fromJson(reader)
                    // Bit 21 is the highest one used: 0xFFDFFFFF clears the value 0x200000.
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
            }
        }
        // endObject checks that the object closes properly before anything is constructed.
        reader.endObject()
        // 0xFFC00001 is the mask with bits 1 to 21 cleared and with bit 0 and the unused bits 22
        // to 31 still set, meaning every optional key was seen. For example, a body holding only
        // "_id" and "name" leaves mask0 at 0xFFFFF7FF, with only bit 11 cleared. That value does
        // not match, so the reflective branch runs.
        if (mask0 == 0xFFC00001.toInt()) {
            // A direct call with no reflection; every argument is exactly what was parsed, nulls
            // included.
            return AvailableActivity(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                activeFrom = activeFrom,
                activeTo = activeTo,
                allowedSkus = allowedSkus,
                allowedSources = allowedSources,
                createdAt = createdAt,
                displayOnMobile = displayOnMobile,
                isOneTime = isOneTime,
                minOrderGrossAmount = minOrderGrossAmount,
                mobileDescription = mobileDescription,
                mobileOrder = mobileOrder,
                name = name,
                points = points,
                pointsValidityInDays = pointsValidityInDays,
                prizeAvailableImmediately = prizeAvailableImmediately,
                prizeType = prizeType,
                quizId = quizId,
                targetCodemateCouponPoolLabel = targetCodemateCouponPoolLabel,
                transactionsValidityExtensionInDays = transactionsValidityExtensionInDays,
                type = type,
                updatedAt = updatedAt,
                version = version,
            )
        } else {
            // The types mirror the constructor's parameters in order, followed by Integer.TYPE for
            // the mask and the marker type. Any change to AvailableActivity's parameters must be
            // repeated here, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<AvailableActivity> = this.constructorRef ?: AvailableActivity::class.java.getDeclaredConstructor(
                String::class.java,
                ZonedDateTime::class.java,
                ZonedDateTime::class.java,
                List::class.java,
                List::class.java,
                ZonedDateTime::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Any::class.java,
                Any::class.java,
                Int::class.javaObjectType,
                ActivityType::class.java,
                ZonedDateTime::class.java,
                Int::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Each bit still set in mask0 tells the defaults constructor to ignore the null passed
            // for that parameter and use its default. The final null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader),
                activeFrom,
                activeTo,
                allowedSkus,
                allowedSources,
                createdAt,
                displayOnMobile,
                isOneTime,
                minOrderGrossAmount,
                mobileDescription,
                mobileOrder,
                name,
                points,
                pointsValidityInDays,
                prizeAvailableImmediately,
                prizeType,
                quizId,
                targetCodemateCouponPoolLabel,
                transactionsValidityExtensionInDays,
                type,
                updatedAt,
                version,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every property, even null ones, so the output keys always match the Options table;
     * whether nulls appear in the text depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AvailableActivity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        idAdapter.toJson(writer, value.id)
        writer.name("activeFrom")
        zonedDateTimeAdapter.toJson(writer, value.activeFrom)
        writer.name("activeTo")
        zonedDateTimeAdapter.toJson(writer, value.activeTo)
        writer.name("allowedSkus")
        listOfObjectAdapter.toJson(writer, value.allowedSkus)
        writer.name("allowedSources")
        listOfObjectAdapter.toJson(writer, value.allowedSources)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("displayOnMobile")
        booleanAdapter.toJson(writer, value.displayOnMobile)
        writer.name("isOneTime")
        booleanAdapter.toJson(writer, value.isOneTime)
        writer.name("minOrderGrossAmount")
        integerAdapter.toJson(writer, value.minOrderGrossAmount)
        writer.name("mobileDescription")
        stringAdapter.toJson(writer, value.mobileDescription)
        writer.name("mobileOrder")
        integerAdapter.toJson(writer, value.mobileOrder)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("points")
        integerAdapter.toJson(writer, value.points)
        writer.name("pointsValidityInDays")
        integerAdapter.toJson(writer, value.pointsValidityInDays)
        writer.name("prizeAvailableImmediately")
        booleanAdapter.toJson(writer, value.prizeAvailableImmediately)
        writer.name("prizeType")
        stringAdapter.toJson(writer, value.prizeType)
        writer.name("quizId")
        anyAdapter.toJson(writer, value.quizId)
        writer.name("targetCodemateCouponPoolLabel")
        anyAdapter.toJson(writer, value.targetCodemateCouponPoolLabel)
        writer.name("transactionsValidityExtensionInDays")
        integerAdapter.toJson(writer, value.transactionsValidityExtensionInDays)
        writer.name("type")
        activityTypeAdapter.toJson(writer, value.type)
        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.name("__v")
        integerAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    /**
     * Names the target type when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AvailableActivity)"
}
