/*
 * Converts JSON objects to and from LoyaltyProgramProfile with Moshi, using one delegate adapter
 * per value type, all resolved once from the supplied Moshi instance. fromJson reads each key by
 * its index in options and holds each value in a nullable local. It tracks in mask0 which
 * parameters that have defaults were present. After the object closes it calls the constructor
 * directly, or, when any of those parameters is absent, calls a reflectively found defaults
 * constructor cached in constructorRef. The options order, the when branches, the mask constants
 * and the reflected parameter list all follow the constructor's parameter order and must change
 * together.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * The Moshi instance is used only during construction to look up delegate adapters, so every read
 * and write afterwards goes through the same fields and the cached constructor.
 */
class LoyaltyProgramProfileJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoyaltyProgramProfile>() {
    /**
     * selectName returns a key's position in this list, so each when branch in fromJson is tied to
     * this order; "_id" is the JSON key for the id property, and any key not listed reads as -1.
     */
    private val options: Options = Options.of(
        "_id",
        "email",
        "magentoUserId",
        "cardNumbers",
        "loyaltyPoints",
        "highestLoyaltyThresholdReached",
        "hasSeenWelcomePopUp",
        "role",
        "createdAt",
        "updatedAt",
        "loyaltyProgramJoinDate",
        "isOutOfLoyaltyProgram",
        "isBanned",
        "eliteCardAcquisitionDate",
        "eliteCardGracePeriodEndDate",
        "eliteCardRenewalDate",
        "pendingLoyaltyPoints",
        "detailedLoyaltyData",
        "isExtraEliteUser",
    )

    /**
     * Shared by id and email, which both need a non-null String; a JSON null for either is caught
     * in fromJson and reported as an unexpected null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Shared by magentoUserId, loyaltyPoints and highestLoyaltyThresholdReached; Int::class.java
     * is the primitive int type here, while nullableIntAdapter asks for the boxed Integer.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "magentoUserId",
    )

    /**
     * Built from the parameterized List<String> type, so Moshi supplies a collection adapter whose
     * elements are read as Strings.
     */
    private val cardNumbersAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "cardNumbers",
    )

    /**
     * Boxed Boolean type, shared by all four flag fields, so a JSON null comes back as null and is
     * passed on as is.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "hasSeenWelcomePopUp",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "role",
    )

    /**
     * Serves all six date fields; Moshi has no built-in ZonedDateTime adapter, so the Moshi passed
     * in must have one registered or building this adapter fails.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "createdAt",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "pendingLoyaltyPoints",
    )

    /**
     * Nested-object adapter; detailedLoyaltyData has no default, so both a JSON null and an absent
     * key make fromJson throw.
     */
    private val detailedLoyaltyDataAdapter: JsonAdapter<DetailedLoyaltyData> = moshi.adapter(
        DetailedLoyaltyData::class.java,
        emptySet(),
        "detailedLoyaltyData",
    )

    // Cached synthetic defaults constructor, looked up on first use.
    @Volatile
    private var constructorRef: Constructor<LoyaltyProgramProfile>? = null

    /**
     * Returns GeneratedJsonAdapter(LoyaltyProgramProfile); 43 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("LoyaltyProgramProfile")
        append(')')
    }

    /**
     * Values go into locals first because the constructor can run only once the whole object is
     * read; a key repeated in the input overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader): LoyaltyProgramProfile {
        // Null here means the key has not been read yet; for required fields it stays a reliable
        // sentinel, because a JSON null for them throws while reading.
        var id: String? = null
        var email: String? = null
        var magentoUserId: Int? = null
        var cardNumbers: List<String>? = null
        var loyaltyPoints: Int? = null
        var highestLoyaltyThresholdReached: Int? = null
        var hasSeenWelcomePopUp: Boolean? = null
        var role: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var loyaltyProgramJoinDate: ZonedDateTime? = null
        var isOutOfLoyaltyProgram: Boolean? = null
        var isBanned: Boolean? = null
        var eliteCardAcquisitionDate: ZonedDateTime? = null
        var eliteCardGracePeriodEndDate: ZonedDateTime? = null
        var eliteCardRenewalDate: ZonedDateTime? = null
        var pendingLoyaltyPoints: Int? = null
        var detailedLoyaltyData: DetailedLoyaltyData? = null
        var isExtraEliteUser: Boolean? = null
        // Each cleared bit marks a parameter with a default value that was read.
        var mask0 = -1

        reader.beginObject()
        // Keys may arrive in any order; each pass consumes exactly one name and its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, nested objects included, are skipped, so
                    // keys outside options do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // Required field with no default: an explicit JSON null throws unexpectedNull,
                // which names both the property id and the JSON key _id.
                0 -> {
                    val _id = stringAdapter.fromJson(reader)
                    if (_id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "_id",
                            reader,
                        )
                    }
                    id = _id
                }

                1 -> {
                    val _email = stringAdapter.fromJson(reader)
                    if (_email == null) {
                        throw Util.unexpectedNull(
                            "email",
                            "email",
                            reader,
                        )
                    }
                    email = _email
                }

                2 -> {
                    val _magentoUserId = intAdapter.fromJson(reader)
                    if (_magentoUserId == null) {
                        throw Util.unexpectedNull(
                            "magentoUserId",
                            "magentoUserId",
                            reader,
                        )
                    }
                    magentoUserId = _magentoUserId
                }

                // Parameters with defaults keep whatever was read, null included, and clear their
                // bit: 0xfffffff7 is all ones except bit 3, the position of cardNumbers, so an
                // explicit null is passed to the constructor instead of the default.
                3 -> {
                    cardNumbers = cardNumbersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    val _loyaltyPoints = intAdapter.fromJson(reader)
                    if (_loyaltyPoints == null) {
                        throw Util.unexpectedNull(
                            "loyaltyPoints",
                            "loyaltyPoints",
                            reader,
                        )
                    }
                    loyaltyPoints = _loyaltyPoints
                }

                5 -> {
                    val _highestLoyaltyThresholdReached = intAdapter.fromJson(reader)
                    if (_highestLoyaltyThresholdReached == null) {
                        throw Util.unexpectedNull(
                            "highestLoyaltyThresholdReached",
                            "highestLoyaltyThresholdReached",
                            reader,
                        )
                    }
                    highestLoyaltyThresholdReached = _highestLoyaltyThresholdReached
                }

                6 -> {
                    hasSeenWelcomePopUp = booleanAdapter.fromJson(reader)
                    // Bit numbers equal constructor parameter positions: hasSeenWelcomePopUp is
                    // parameter 6, so 0xffffffbf clears bit 6.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    loyaltyProgramJoinDate = zonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    isOutOfLoyaltyProgram = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    isBanned = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    eliteCardAcquisitionDate = zonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    eliteCardGracePeriodEndDate = zonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    eliteCardRenewalDate = zonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    // pendingLoyaltyPoints is parameter 16; unlike the required Int fields it
                    // accepts a JSON null.
                    pendingLoyaltyPoints = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    val _detailedLoyaltyData = detailedLoyaltyDataAdapter.fromJson(reader)
                    if (_detailedLoyaltyData == null) {
                        throw Util.unexpectedNull(
                            "detailedLoyaltyData",
                            "detailedLoyaltyData",
                            reader,
                        )
                    }
                    detailedLoyaltyData = _detailedLoyaltyData
                }

                18 -> {
                    // isExtraEliteUser is parameter 18; bit 17 belongs to detailedLoyaltyData,
                    // which has no default and is never cleared.
                    isExtraEliteUser = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
            }
        }
        // The object is fully consumed before any missing required field is reported.
        reader.endObject()
        // 0xfffa0037 is all ones with bits 3, 6 to 16 and 18 cleared, the state once every
        // parameter with a default was read; if only role is absent, bit 7 stays set, mask0 is
        // 0xfffa00b7 and the else branch runs.
        if (mask0 == 0xfffa0037.toInt()) {
            // Every parameter with a default value was read, so the constructor is called directly.
            return LoyaltyProgramProfile(
                id = id ?: throw Util.missingProperty(
                    "id",
                    "_id",
                    reader,
                ),
                email = email ?: throw Util.missingProperty(
                    "email",
                    "email",
                    reader,
                ),
                magentoUserId = magentoUserId ?: throw Util.missingProperty(
                    "magentoUserId",
                    "magentoUserId",
                    reader,
                ),
                cardNumbers = cardNumbers,
                loyaltyPoints = loyaltyPoints ?: throw Util.missingProperty(
                    "loyaltyPoints",
                    "loyaltyPoints",
                    reader,
                ),
                highestLoyaltyThresholdReached = highestLoyaltyThresholdReached
                    ?: throw Util.missingProperty(
                        "highestLoyaltyThresholdReached",
                        "highestLoyaltyThresholdReached",
                        reader,
                    ),
                hasSeenWelcomePopUp = hasSeenWelcomePopUp,
                role = role,
                createdAt = createdAt,
                updatedAt = updatedAt,
                loyaltyProgramJoinDate = loyaltyProgramJoinDate,
                isOutOfLoyaltyProgram = isOutOfLoyaltyProgram,
                isBanned = isBanned,
                eliteCardAcquisitionDate = eliteCardAcquisitionDate,
                eliteCardGracePeriodEndDate = eliteCardGracePeriodEndDate,
                eliteCardRenewalDate = eliteCardRenewalDate,
                pendingLoyaltyPoints = pendingLoyaltyPoints,
                detailedLoyaltyData = detailedLoyaltyData ?: throw Util.missingProperty(
                    "detailedLoyaltyData",
                    "detailedLoyaltyData",
                    reader,
                ),
                isExtraEliteUser = isExtraEliteUser,
            )
        } else {
            // Some defaults are needed: go through the synthetic defaults constructor with the mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LoyaltyProgramProfile> = this.constructorRef
                ?: LoyaltyProgramProfile::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    ZonedDateTime::class.java,
                    ZonedDateTime::class.java,
                    ZonedDateTime::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    ZonedDateTime::class.java,
                    ZonedDateTime::class.java,
                    ZonedDateTime::class.java,
                    Int::class.javaObjectType,
                    DetailedLoyaltyData::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The reflected signature lists the 19 parameters, then int for the mask, then the
            // marker type; primitive and boxed types must match the class, such as int for
            // magentoUserId but Integer for pendingLoyaltyPoints. Bits still set in mask0 make the
            // constructor use that parameter's default, and the trailing null fills the marker. An
            // exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty(
                    "id",
                    "_id",
                    reader,
                ),
                email ?: throw Util.missingProperty(
                    "email",
                    "email",
                    reader,
                ),
                magentoUserId ?: throw Util.missingProperty(
                    "magentoUserId",
                    "magentoUserId",
                    reader,
                ),
                cardNumbers,
                loyaltyPoints ?: throw Util.missingProperty(
                    "loyaltyPoints",
                    "loyaltyPoints",
                    reader,
                ),
                highestLoyaltyThresholdReached ?: throw Util.missingProperty(
                    "highestLoyaltyThresholdReached",
                    "highestLoyaltyThresholdReached",
                    reader,
                ),
                hasSeenWelcomePopUp,
                role,
                createdAt,
                updatedAt,
                loyaltyProgramJoinDate,
                isOutOfLoyaltyProgram,
                isBanned,
                eliteCardAcquisitionDate,
                eliteCardGracePeriodEndDate,
                eliteCardRenewalDate,
                pendingLoyaltyPoints,
                detailedLoyaltyData ?: throw Util.missingProperty(
                    "detailedLoyaltyData",
                    "detailedLoyaltyData",
                    reader,
                ),
                isExtraEliteUser,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all 19 properties in options order, one name followed by its value; whether null
     * values appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: LoyaltyProgramProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The id property goes out under the key _id, the same key fromJson reads it from.
        writer.name("_id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("email")
        stringAdapter.toJson(
            writer,
            value_.email,
        )
        writer.name("magentoUserId")
        intAdapter.toJson(
            writer,
            value_.magentoUserId,
        )
        writer.name("cardNumbers")
        cardNumbersAdapter.toJson(
            writer,
            value_.cardNumbers,
        )
        writer.name("loyaltyPoints")
        intAdapter.toJson(
            writer,
            value_.loyaltyPoints,
        )
        writer.name("highestLoyaltyThresholdReached")
        intAdapter.toJson(
            writer,
            value_.highestLoyaltyThresholdReached,
        )
        writer.name("hasSeenWelcomePopUp")
        booleanAdapter.toJson(
            writer,
            value_.hasSeenWelcomePopUp,
        )
        writer.name("role")
        nullableStringAdapter.toJson(
            writer,
            value_.role,
        )
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(
            writer,
            value_.createdAt,
        )
        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(
            writer,
            value_.updatedAt,
        )
        writer.name("loyaltyProgramJoinDate")
        zonedDateTimeAdapter.toJson(
            writer,
            value_.loyaltyProgramJoinDate,
        )
        writer.name("isOutOfLoyaltyProgram")
        booleanAdapter.toJson(
            writer,
            value_.isOutOfLoyaltyProgram,
        )
        writer.name("isBanned")
        booleanAdapter.toJson(
            writer,
            value_.isBanned,
        )
        writer.name("eliteCardAcquisitionDate")
        zonedDateTimeAdapter.toJson(
            writer,
            value_.eliteCardAcquisitionDate,
        )
        writer.name("eliteCardGracePeriodEndDate")
        zonedDateTimeAdapter.toJson(
            writer,
            value_.eliteCardGracePeriodEndDate,
        )
        writer.name("eliteCardRenewalDate")
        zonedDateTimeAdapter.toJson(
            writer,
            value_.eliteCardRenewalDate,
        )
        writer.name("pendingLoyaltyPoints")
        nullableIntAdapter.toJson(
            writer,
            value_.pendingLoyaltyPoints,
        )
        writer.name("detailedLoyaltyData")
        detailedLoyaltyDataAdapter.toJson(
            writer,
            value_.detailedLoyaltyData,
        )
        writer.name("isExtraEliteUser")
        booleanAdapter.toJson(
            writer,
            value_.isExtraEliteUser,
        )
        writer.endObject()
    }
}
