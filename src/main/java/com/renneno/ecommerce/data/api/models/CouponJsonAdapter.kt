/*
 * Maps a Coupon to and from a JSON object with twenty named keys, using per-type adapters fetched
 * from the Moshi instance when this adapter is built. fromJson reads each key into a local and
 * records in a bitmask which of nine particular keys appeared. It then builds the Coupon with the
 * plain constructor when all nine were seen, and otherwise with a cached reflective constructor
 * that takes the mask. Only "id" must be present and non-null, unknown keys are skipped, and
 * toJson writes all twenty keys in option order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class CouponJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Coupon>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches and
     * mask bits in fromJson depend on it. Inserting a key means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "isArchived",
            "code",
            "description",
            "assignmentDate",
            "validTo",
            "validFrom",
            "isTemporary",
            "session",
            "couponPool",
            "assignedAfterMerging",
            "isFromSpecialPool",
            "isFromSubscription",
            "isFromInStoreSession",
            "isWelcomeCoupon",
            "isMergeable",
            "value",
            "valueType",
            "minOrderGrossAmountToUseThisCoupon",
            "couponTheme",
        )

    /**
     * The non-null rule for id is enforced in fromJson by the throwing elvis, not by this adapter.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * This one boxed adapter serves all eight boolean keys, so each can be read as null. The field
     * name passed only labels the first key it serves.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isArchived",
        )

    /**
     * Shared by code, description, session and value, each of which may be null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )

    /**
     * Serves assignmentDate, validTo and validFrom. Building this adapter fails unless the Moshi
     * instance was given an adapter for ZonedDateTime.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(
            ZonedDateTime::class.java,
            emptySet(),
            "assignmentDate",
        )

    private val couponPoolAdapter: JsonAdapter<CouponPool?> =
        moshi.adapter(
            CouponPool::class.java,
            emptySet(),
            "couponPool",
        )

    private val couponValueTypeAdapter: JsonAdapter<CouponValueType?> =
        moshi.adapter(
            CouponValueType::class.java,
            emptySet(),
            "valueType",
        )

    /**
     * Boxed, so minOrderGrossAmountToUseThisCoupon and couponTheme can both hold null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "minOrderGrossAmountToUseThisCoupon",
        )

    /**
     * Filled on the first call that takes the mask path and reused afterwards. Volatile lets other
     * threads see the stored value, and threads that race on the first use each repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Coupon>? = null

    override fun fromJson(reader: JsonReader): Coupon {
        var assignedAfterMerging: Boolean? = null
        var isFromSpecialPool: Boolean? = null
        var isFromSubscription: Boolean? = null
        var isFromInStoreSession: Boolean? = null
        var isWelcomeCoupon: Boolean? = null
        var isMergeable: Boolean? = null
        var valueType: CouponValueType? = null
        var minOrderGrossAmountToUseThisCoupon: Int? = null
        var couponTheme: Int? = null
        // Every bit starts set. Bit n stands for constructor parameter n, and reading key n clears
        // that bit, but only bits 10–15 and 17–19 are ever cleared.
        var mask0 = -1
        reader.beginObject()
        var id: String? = null
        var isArchived: Boolean? = null
        var code: String? = null
        var description: String? = null
        var assignmentDate: ZonedDateTime? = null
        var validTo: ZonedDateTime? = null
        var validFrom: ZonedDateTime? = null
        var isTemporary: Boolean? = null
        var session: String? = null
        var couponPool: CouponPool? = null
        var value: String? = null
        while (reader.hasNext()) {
            // Each branch stores whatever its adapter returns, so a missing key and an explicit
            // null both leave null behind. Only id turns null into an error.
            when (reader.selectName(options)) {
                0 ->
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )

                1 -> isArchived = booleanAdapter.fromJson(reader)
                2 -> code = stringAdapter.fromJson(reader)
                3 -> description = stringAdapter.fromJson(reader)
                4 -> assignmentDate = zonedDateTimeAdapter.fromJson(reader)
                5 -> validTo = zonedDateTimeAdapter.fromJson(reader)
                6 -> validFrom = zonedDateTimeAdapter.fromJson(reader)
                7 -> isTemporary = booleanAdapter.fromJson(reader)
                8 -> session = stringAdapter.fromJson(reader)
                9 -> couponPool = couponPoolAdapter.fromJson(reader)
                10 -> {
                    assignedAfterMerging = booleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed on as null instead of leaving the parameter to its default.
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    isFromSpecialPool = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    isFromSubscription = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    isFromInStoreSession = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    isWelcomeCoupon = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    isMergeable = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                // Key 16 clears no bit, so bit 16 stays set in every mask.
                16 -> value = stringAdapter.fromJson(reader)
                17 -> {
                    valueType = couponValueTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    minOrderGrossAmountToUseThisCoupon = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    couponTheme = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present: use the primary constructor
        if (mask0 == -982017) {
            // The nine cleared bits add up to
            // 0x400+0x800+0x1000+0x2000+0x4000+0x8000+0x20000+0x40000+0x80000 = 982016, and -1 -
            // 982016 = -982017. For example, a response that lacks only couponTheme leaves bit 19
            // set and goes to the else branch.
            return Coupon(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                isArchived = isArchived,
                code = code,
                description = description,
                assignmentDate = assignmentDate,
                validTo = validTo,
                validFrom = validFrom,
                isTemporary = isTemporary,
                session = session,
                couponPool = couponPool,
                assignedAfterMerging = assignedAfterMerging,
                isFromSpecialPool = isFromSpecialPool,
                isFromSubscription = isFromSubscription,
                isFromInStoreSession = isFromInStoreSession,
                isWelcomeCoupon = isWelcomeCoupon,
                isMergeable = isMergeable,
                value = value,
                valueType = valueType,
                minOrderGrossAmountToUseThisCoupon = minOrderGrossAmountToUseThisCoupon,
                couponTheme = couponTheme,
            )
        } else {
            // Kotlin's default-arguments constructor takes the twenty values plus the mask and a
            // marker argument. For each parameter that declares a default and whose bit is set,
            // the default replaces the value passed.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // The types listed must match Coupon's constructor parameters in order, followed by
            // the primitive mask and the marker, or getDeclaredConstructor throws.
            if (localConstructor == null) {
                localConstructor =
                    Coupon::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        ZonedDateTime::class.java,
                        ZonedDateTime::class.java,
                        ZonedDateTime::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        CouponPool::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        CouponValueType::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            }
            // Arguments follow the constructor order, then mask0 and null for the marker. id is
            // checked while this list is built, so a missing id throws before any instance exists.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                isArchived,
                code,
                description,
                assignmentDate,
                validTo,
                validFrom,
                isTemporary,
                session,
                couponPool,
                assignedAfterMerging,
                isFromSpecialPool,
                isFromSubscription,
                isFromInStoreSession,
                isWelcomeCoupon,
                isMergeable,
                value,
                valueType,
                minOrderGrossAmountToUseThisCoupon,
                couponTheme,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Coupon?,
    ) {
        // Refuses a null Coupon; nullSafe() makes null come out as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are written in option order. Null properties still go through their adapters, and
        // whether a null pair appears in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(
            writer,
            value.id,
        )
        writer.name("isArchived")
        booleanAdapter.toJson(
            writer,
            value.isArchived,
        )
        writer.name("code")
        stringAdapter.toJson(
            writer,
            value.code,
        )
        writer.name("description")
        stringAdapter.toJson(
            writer,
            value.description,
        )
        writer.name("assignmentDate")
        zonedDateTimeAdapter.toJson(
            writer,
            value.assignmentDate,
        )
        writer.name("validTo")
        zonedDateTimeAdapter.toJson(
            writer,
            value.validTo,
        )
        writer.name("validFrom")
        zonedDateTimeAdapter.toJson(
            writer,
            value.validFrom,
        )
        writer.name("isTemporary")
        booleanAdapter.toJson(
            writer,
            value.isTemporary,
        )
        writer.name("session")
        stringAdapter.toJson(
            writer,
            value.session,
        )
        writer.name("couponPool")
        couponPoolAdapter.toJson(
            writer,
            value.couponPool,
        )
        writer.name("assignedAfterMerging")
        booleanAdapter.toJson(
            writer,
            value.assignedAfterMerging,
        )
        writer.name("isFromSpecialPool")
        booleanAdapter.toJson(
            writer,
            value.isFromSpecialPool,
        )
        writer.name("isFromSubscription")
        booleanAdapter.toJson(
            writer,
            value.isFromSubscription,
        )
        writer.name("isFromInStoreSession")
        booleanAdapter.toJson(
            writer,
            value.isFromInStoreSession,
        )
        writer.name("isWelcomeCoupon")
        booleanAdapter.toJson(
            writer,
            value.isWelcomeCoupon,
        )
        writer.name("isMergeable")
        booleanAdapter.toJson(
            writer,
            value.isMergeable,
        )
        writer.name("value")
        stringAdapter.toJson(
            writer,
            value.value,
        )
        writer.name("valueType")
        couponValueTypeAdapter.toJson(
            writer,
            value.valueType,
        )
        writer.name("minOrderGrossAmountToUseThisCoupon")
        integerAdapter.toJson(
            writer,
            value.minOrderGrossAmountToUseThisCoupon,
        )
        writer.name("couponTheme")
        integerAdapter.toJson(
            writer,
            value.couponTheme,
        )
        writer.endObject()
    }

    /**
     * 28 is the length of the text built.
     */
    override fun toString(): String =
        buildString(28) {
            append("GeneratedJsonAdapter(").append("Coupon").append(')')
        }
}
