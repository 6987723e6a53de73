/*
 * Converts a PromotionalActivity to and from a JSON object with Moshi. Reading walks the object
 * key by key, matches each name against options, and hands the value to an adapter for that
 * property's type. A bitmask records which optional keys appeared. After the object ends, the mask
 * decides between the primary constructor and a reflectively found default-argument constructor,
 * which is cached in constructorRef. Writing emits every property in the same key order. Adapters
 * are resolved once when the adapter is built and are shared by all properties of the same type.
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

class PromotionalActivityJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionalActivity>() {

    /**
     * Key names in the exact order of the when branches in fromJson. selectName returns a name's
     * index in this list, so inserting or reordering an entry shifts every branch. The JSON keys
     * "_id" and "__v" feed the id and version properties.
     */
    public val options = JsonReader.Options.of(
        "_id",
        "activeFrom",
        "activeTo",
        "allowedSkus",
        "allowedCategoryIds",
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
        "howToUseDescription",
        "externalRegulationsId"
    )

    /**
     * Non-null String adapter for the required _id key. A null result from it is turned into an
     * error in fromJson instead of being stored.
     */
    public val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * One adapter per distinct property type, looked up once from the Moshi instance. This
     * ZonedDateTime adapter also reads and writes activeTo, createdAt and updatedAt. The last
     * argument only labels the lookup in Moshi's error messages.
     */
    public val activeFromAdapter = moshi.adapter<ZonedDateTime?>(
            ZonedDateTime::class.java,
            emptySet(),
            "activeFrom"
        )

    /**
     * Shared by allowedSkus and allowedSources, which are both lists of strings.
     */
    public val allowedSkusAdapter = moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "allowedSkus"
        )

    /**
     * Int::class.javaObjectType makes the element type java.lang.Integer, because a type argument
     * of a generic List must be a boxed type.
     */
    public val allowedCategoryIdsAdapter = moshi.adapter<List<Int>?>(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "allowedCategoryIds"
        )

    /**
     * Also reads and writes isOneTime and prizeAvailableImmediately. The boxed Boolean type lets a
     * JSON null come through as null.
     */
    public val displayOnMobileAdapter = moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "displayOnMobile"
        )

    /**
     * Serves every Int? property: minOrderGrossAmount, mobileOrder, points, pointsValidityInDays,
     * transactionsValidityExtensionInDays and version.
     */
    public val minOrderGrossAmountAdapter = moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "minOrderGrossAmount"
        )

    /**
     * Serves every String? property except id: mobileDescription, name, prizeType, quizId,
     * targetCodemateCouponPoolLabel and externalRegulationsId.
     */
    public val mobileDescriptionAdapter = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "mobileDescription"
        )

    /**
     * Maps the type key to PromotionalActivityType using the names given in that enum's Json
     * annotations.
     */
    public val typeAdapter = moshi.adapter<PromotionalActivityType>(
            PromotionalActivityType::class.java,
            emptySet(),
            "type"
        )

    public val howToUseDescriptionAdapter =
        moshi.adapter<PromotionalActivityDescription?>(
            PromotionalActivityDescription::class.java,
            emptySet(),
            "howToUseDescription"
        )

    // Cached synthetic constructor taking the default-value mask and marker
    @Volatile
    public var constructorRef: Constructor<PromotionalActivity>? = null

    /**
     * Returns GeneratedJsonAdapter(PromotionalActivity), which is what appears when this adapter
     * is printed in logs or error messages.
     */
    public override fun toString(): String =
        "GeneratedJsonAdapter(" + "PromotionalActivity" + ")"

    /**
     * Each value is held in a local nullable var until the object ends, because the constructor
     * can only be called once every key has been seen. Keys that never appear leave their var
     * null.
     */
    public override fun fromJson(reader: JsonReader): PromotionalActivity {
        var _id: String? = null
        var activeFrom: ZonedDateTime? = null
        var activeTo: ZonedDateTime? = null
        var allowedSkus: List<String>? = null
        var allowedCategoryIds: List<Int>? = null
        var allowedSources: List<String>? = null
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
        var quizId: String? = null
        var targetCodemateCouponPoolLabel: String? = null
        var transactionsValidityExtensionInDays: Int? = null
        var type: PromotionalActivityType? = null
        var updatedAt: ZonedDateTime? = null
        var version: Int? = null
        var howToUseDescription: PromotionalActivityDescription? = null
        var externalRegulationsId: String? = null
        // Bit i stands for constructor parameter i: bit 0 is id and bit 24 is
        // externalRegulationsId. Starting at -1 sets every bit, and reading an optional key clears
        // its bit. After the loop, any bit still set marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        // Keys may come in any order. If a key repeats, its later value overwrites the earlier
        // one, and clearing its bit again changes nothing.
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not in the list.
            when (reader.selectName(this.options)) {
                // A present _id holding JSON null fails here with unexpectedNull. An absent _id is
                // caught after the loop with missingProperty.
                0 -> _id = this.idAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "_id", reader)
                1 -> {
                    activeFrom = this.activeFromAdapter.fromJson(reader)
                    // 2.inv() clears bit 1. A key given with an explicit null still clears its
                    // bit, so null is passed on rather than any declared default.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    activeTo = this.activeFromAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    allowedSkus = this.allowedSkusAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    allowedCategoryIds = this.allowedCategoryIdsAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    allowedSources = this.allowedSkusAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    createdAt = this.activeFromAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    displayOnMobile = this.displayOnMobileAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    isOneTime = this.displayOnMobileAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    minOrderGrossAmount = this.minOrderGrossAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    mobileDescription = this.mobileDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    mobileOrder = this.minOrderGrossAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    name = this.mobileDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    points = this.minOrderGrossAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    pointsValidityInDays = this.minOrderGrossAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    prizeAvailableImmediately = this.displayOnMobileAdapter.fromJson(reader)
                    // From bit 15 onward the masks are written as negative literals. For example,
                    // -32769 equals (1 shl 15).inv(), and so on up to -16777217, which is (1 shl
                    // 24).inv().
                    mask0 = mask0 and -32769
                }

                16 -> {
                    prizeType = this.mobileDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }

                17 -> {
                    quizId = this.mobileDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }

                18 -> {
                    targetCodemateCouponPoolLabel = this.mobileDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }

                19 -> {
                    transactionsValidityExtensionInDays =
                        this.minOrderGrossAmountAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }

                20 -> {
                    type = this.typeAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }

                21 -> {
                    updatedAt = this.activeFromAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }

                22 -> {
                    // The JSON key "__v" is read into version.
                    version = this.minOrderGrossAmountAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }

                23 -> {
                    howToUseDescription = this.howToUseDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }

                24 -> {
                    externalRegulationsId = this.mobileDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and -16777217
                }

                -1 -> {
                    // An unknown key and its whole value are consumed, including any nested object
                    // or array, so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present: call the primary constructor directly
        if (mask0 == (-33554431).toInt()) {
            // -33554431 has bits 1 through 24 cleared, with bit 0 and the high bits set, so this
            // path runs only when all 24 optional keys appeared. Example: an object holding only
            // _id and name leaves mask0 at -4097, which does not match, so the reflective path
            // below is used.
            return PromotionalActivity(id = _id ?: throw Util.missingProperty(
                "id", "_id", reader
            ), activeFrom = activeFrom, activeTo = activeTo, allowedSkus = allowedSkus,
                allowedCategoryIds = allowedCategoryIds, allowedSources = allowedSources,
                createdAt = createdAt, displayOnMobile = displayOnMobile,
                isOneTime = isOneTime, minOrderGrossAmount = minOrderGrossAmount,
                mobileDescription = mobileDescription, mobileOrder = mobileOrder,
                name = name, points = points, pointsValidityInDays = pointsValidityInDays,
                prizeAvailableImmediately = prizeAvailableImmediately, prizeType = prizeType,
                quizId = quizId, targetCodemateCouponPoolLabel = targetCodemateCouponPoolLabel,
                transactionsValidityExtensionInDays = transactionsValidityExtensionInDays,
                type = type, updatedAt = updatedAt, version = version,
                howToUseDescription = howToUseDescription,
                externalRegulationsId = externalRegulationsId)
        } else {
            // The synthetic constructor takes the 25 property parameters followed by an int mask
            // and a DefaultConstructorMarker. It is looked up on the first call that needs it and
            // stored in constructorRef, so later calls skip the reflection. Concurrent first calls
            // may each repeat the lookup, but they find the same constructor.
            val localConstructor: Constructor<PromotionalActivity> = this.constructorRef
                ?: PromotionalActivity::class.java.getDeclaredConstructor(
                    String::class.java, ZonedDateTime::class.java, ZonedDateTime::class.java,
                    List::class.java, List::class.java, List::class.java, ZonedDateTime::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType,
                    PromotionalActivityType::class.java, ZonedDateTime::class.java,
                    Int::class.javaObjectType, PromotionalActivityDescription::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passing mask0 follows Kotlin's default-argument rules: each parameter whose bit is
            // still set takes its declared default instead of the null held here. The trailing
            // null fills the marker parameter. _id is still required on this path.
            return localConstructor.newInstance(
                _id ?: throw Util.missingProperty("id", "_id", reader),
                activeFrom, activeTo, allowedSkus,
                allowedCategoryIds, allowedSources,
                createdAt, displayOnMobile,
                isOneTime, minOrderGrossAmount,
                mobileDescription, mobileOrder,
                name, points, pointsValidityInDays,
                prizeAvailableImmediately, prizeType,
                quizId, targetCodemateCouponPoolLabel,
                transactionsValidityExtensionInDays,
                type, updatedAt, version,
                howToUseDescription, externalRegulationsId,
                mask0, null)
        }
    }

    /**
     * Writes a non-null PromotionalActivity as one JSON object, with keys in the same order as
     * options.
     */
    public override fun toJson(writer: JsonWriter, value_: PromotionalActivity?) {
        // A null value is rejected rather than written. Writing a null needs the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("_id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("activeFrom")
        // Nullable properties are passed to their adapters unchanged. Whether a null shows up as a
        // key with a null value or is dropped depends on the writer's serializeNulls setting.
        this.activeFromAdapter.toJson(writer, value_.activeFrom)
        writer.name("activeTo")
        this.activeFromAdapter.toJson(writer, value_.activeTo)
        writer.name("allowedSkus")
        this.allowedSkusAdapter.toJson(writer, value_.allowedSkus)
        writer.name("allowedCategoryIds")
        this.allowedCategoryIdsAdapter.toJson(writer, value_.allowedCategoryIds)
        writer.name("allowedSources")
        this.allowedSkusAdapter.toJson(writer, value_.allowedSources)
        writer.name("createdAt")
        this.activeFromAdapter.toJson(writer, value_.createdAt)
        writer.name("displayOnMobile")
        this.displayOnMobileAdapter.toJson(writer, value_.displayOnMobile)
        writer.name("isOneTime")
        this.displayOnMobileAdapter.toJson(writer, value_.isOneTime)
        writer.name("minOrderGrossAmount")
        this.minOrderGrossAmountAdapter.toJson(writer, value_.minOrderGrossAmount)
        writer.name("mobileDescription")
        this.mobileDescriptionAdapter.toJson(writer, value_.mobileDescription)
        writer.name("mobileOrder")
        this.minOrderGrossAmountAdapter.toJson(writer, value_.mobileOrder)
        writer.name("name")
        this.mobileDescriptionAdapter.toJson(writer, value_.name)
        writer.name("points")
        this.minOrderGrossAmountAdapter.toJson(writer, value_.points)
        writer.name("pointsValidityInDays")
        this.minOrderGrossAmountAdapter.toJson(writer, value_.pointsValidityInDays)
        writer.name("prizeAvailableImmediately")
        this.displayOnMobileAdapter.toJson(writer, value_.prizeAvailableImmediately)
        writer.name("prizeType")
        this.mobileDescriptionAdapter.toJson(writer, value_.prizeType)
        writer.name("quizId")
        this.mobileDescriptionAdapter.toJson(writer, value_.quizId)
        writer.name("targetCodemateCouponPoolLabel")
        this.mobileDescriptionAdapter.toJson(writer, value_.targetCodemateCouponPoolLabel)
        writer.name("transactionsValidityExtensionInDays")
        this.minOrderGrossAmountAdapter.toJson(writer, value_.transactionsValidityExtensionInDays)
        writer.name("type")
        this.typeAdapter.toJson(writer, value_.type)
        writer.name("updatedAt")
        this.activeFromAdapter.toJson(writer, value_.updatedAt)
        writer.name("__v")
        // version is written under the "__v" key, the same name fromJson reads it from.
        this.minOrderGrossAmountAdapter.toJson(writer, value_.version)
        writer.name("howToUseDescription")
        this.howToUseDescriptionAdapter.toJson(writer, value_.howToUseDescription)
        writer.name("externalRegulationsId")
        this.mobileDescriptionAdapter.toJson(writer, value_.externalRegulationsId)
        writer.endObject()
    }
}
