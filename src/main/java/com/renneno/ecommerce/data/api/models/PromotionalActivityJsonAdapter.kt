/*
 * Converts a PromotionalActivity to and from a JSON object with 26 keys. One child adapter is kept
 * per value type, so several fields share the list, date, Boolean, Int and String adapters.
 * fromJson reads the keys in any order into local nullable variables, skips unknown keys and
 * clears one mask bit for each optional key it sees. "_id" is the one key whose JSON null or
 * absence this code itself rejects. After the object ends, the mask chooses between the primary
 * constructor and a defaults constructor found by reflection and cached across calls.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class PromotionalActivityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionalActivity>() {
    /**
     * The index order defines the branch numbers in fromJson: 0 is "_id" and 25 is
     * "pdpVisibility". Adding or moving a key needs matching changes to the branches, the mask
     * bits and the final mask check.
     */
    private val options = JsonReader.Options.of("_id", "activeFrom", "activeTo", "allowedSkus", "allowedCategoryIds", "allowedSources", "createdAt", "displayOnMobile", "isOneTime", "minOrderGrossAmount", "mobileDescription", "mobileOrder", "name", "points", "pointsValidityInDays", "prizeAvailableImmediately", "prizeType", "quizId", "targetCodemateCouponPoolLabel", "transactionsValidityExtensionInDays", "type", "updatedAt", "__v", "howToUseDescription", "externalRegulationsId", "pdpVisibility")
    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * One ZonedDateTime adapter from Moshi serves activeFrom, activeTo, createdAt and updatedAt,
     * so how dates are parsed depends on what the Moshi instance has registered.
     */
    private val zonedDateTimeAdapter = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "activeFrom")
    /**
     * Shared by allowedSkus and allowedSources, which are both lists of strings.
     */
    private val stringListAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "allowedSkus",
        )
    /**
     * Int::class.javaObjectType makes the element type java.lang.Integer, the boxed type that a
     * Kotlin List<Int> holds.
     */
    private val integerListAdapter =
        moshi.adapter<List<Int>>(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "allowedCategoryIds",
        )
    /**
     * Shared by displayOnMobile, isOneTime and prizeAvailableImmediately. The boxed Boolean type
     * lets a JSON null come through as null.
     */
    private val booleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "displayOnMobile")
    /**
     * Shared by minOrderGrossAmount, mobileOrder, points, pointsValidityInDays,
     * transactionsValidityExtensionInDays and "__v", all read as boxed, nullable Int values.
     */
    private val integerAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "minOrderGrossAmount")
    /**
     * Shared by mobileDescription, name, prizeType, quizId, targetCodemateCouponPoolLabel and
     * externalRegulationsId. "_id" goes through idAdapter instead.
     */
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "mobileDescription")
    private val typeAdapter =
        moshi.adapter<PromotionalActivityType>(PromotionalActivityType::class.java, emptySet(), "type")
    /**
     * Nested description objects are handed to whatever adapter Moshi returns for
     * PromotionalActivityDescription.
     */
    private val howToUseDescriptionAdapter =
        moshi.adapter<PromotionalActivityDescription>(PromotionalActivityDescription::class.java, emptySet(), "howToUseDescription")
    private val pdpVisibilityAdapter =
        moshi.adapter<PdpVisibility?>(PdpVisibility::class.java, emptySet(), "pdpVisibility")

    @Volatile
    private var constructorRef: Constructor<PromotionalActivity>? = null

    override fun toString() = "GeneratedJsonAdapter(PromotionalActivity)"

    override fun fromJson(reader: JsonReader): PromotionalActivity {
        // beginObject throws if the next token is not an object, so a JSON null or an array at
        // this position fails before any field is read.
        reader.beginObject()
        // Every field starts as null, so at this point a missing key and a key given as JSON null
        // look the same. Only the mask tells them apart.
        var id: String? = null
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
        var pdpVisibility: PdpVisibility? = null
        // Bit n stands for option index n. The branches for indexes 1 to 25 clear their bit, while
        // index 0 ("_id") leaves bit 0 set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves a name it cannot match unread, so the name has to be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for "_id" throws a JsonDataException that names both the property
                // and the JSON key. A duplicate key in any branch simply overwrites the earlier
                // value.
                0 ->
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "_id",
                        reader,
                    )
                1 -> {
                    // Example: activeFrom is index 1, so 0xfffffffd clears bit 1 only. The same
                    // pattern continues up to 0xfdffffff for index 25.
                    activeFrom = zonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    activeTo = zonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    allowedSkus = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    allowedCategoryIds = integerListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    allowedSources = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    displayOnMobile = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isOneTime = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    minOrderGrossAmount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    mobileDescription = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    mobileOrder = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    points = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    pointsValidityInDays = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    prizeAvailableImmediately = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    prizeType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    quizId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    targetCodemateCouponPoolLabel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    transactionsValidityExtensionInDays = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    // The JSON key "__v" is stored in the local version, which is later passed as
                    // the constructor parameter v.
                    version = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    howToUseDescription = howToUseDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    externalRegulationsId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    // pdpVisibility is the last option, at index 25, so 0xfdffffff clears bit 25,
                    // the highest bit the final check expects to be cleared.
                    pdpVisibility = pdpVisibilityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
            }
        }
        // The constructor is chosen only after the closing brace has been consumed, so the order
        // of keys in the JSON never changes the result.
        reader.endObject()
        // 0xfc000001 is the mask with bits 1 to 25 cleared and bits 0 and 26 to 31 still set,
        // which means every optional key was read at least once. If one key is missing, say
        // "quizId" at bit 17, that bit stays set and fromJson takes the reflective path.
        if (mask0 == 0xfc000001.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PromotionalActivity(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                activeFrom = activeFrom,
                activeTo = activeTo,
                allowedSkus = allowedSkus,
                allowedCategoryIds = allowedCategoryIds,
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
                v = version,
                howToUseDescription = howToUseDescription,
                externalRegulationsId = externalRegulationsId,
                pdpVisibility = pdpVisibility,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor =
                this.constructorRef
                    ?: PromotionalActivity::class.java.getDeclaredConstructor(
                        String::class.java,
                        ZonedDateTime::class.java,
                        ZonedDateTime::class.java,
                        List::class.java,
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
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        PromotionalActivityType::class.java,
                        ZonedDateTime::class.java,
                        Int::class.javaObjectType,
                        PromotionalActivityDescription::class.java,
                        String::class.java,
                        PdpVisibility::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Arguments follow the declared constructor order, then come mask0 and a null marker.
            // Set bits in mask0 make the constructor use the default for those parameters. For
            // example, with only "_id" and "name" read, mask0 is 0xffffefff and every field except
            // id and name gets its default. The parameter types passed to getDeclaredConstructor
            // must match the class's constructor in order and type, ending with the primitive Int
            // and the marker type, or the lookup throws NoSuchMethodException. The id check is
            // repeated here because this path needs it too.
            return localConstructor.newInstance(
                /* id = */
                id ?: throw Util.missingProperty("id", "_id", reader),
                /* activeFrom = */
                activeFrom,
                /* activeTo = */
                activeTo,
                /* allowedSkus = */
                allowedSkus,
                /* allowedCategoryIds = */
                allowedCategoryIds,
                /* allowedSources = */
                allowedSources,
                /* createdAt = */
                createdAt,
                /* displayOnMobile = */
                displayOnMobile,
                /* isOneTime = */
                isOneTime,
                /* minOrderGrossAmount = */
                minOrderGrossAmount,
                /* mobileDescription = */
                mobileDescription,
                /* mobileOrder = */
                mobileOrder,
                /* name = */
                name,
                /* points = */
                points,
                /* pointsValidityInDays = */
                pointsValidityInDays,
                /* prizeAvailableImmediately = */
                prizeAvailableImmediately,
                /* prizeType = */
                prizeType,
                /* quizId = */
                quizId,
                /* targetCodemateCouponPoolLabel = */
                targetCodemateCouponPoolLabel,
                /* transactionsValidityExtensionInDays = */
                transactionsValidityExtensionInDays,
                /* type = */
                type,
                /* updatedAt = */
                updatedAt,
                /* version = */
                version,
                /* howToUseDescription = */
                howToUseDescription,
                /* externalRegulationsId = */
                externalRegulationsId,
                /* pdpVisibility = */
                pdpVisibility,
                /* mask0 = */
                mask0,
                /* DefaultConstructorMarker = */
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PromotionalActivity?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, nulls included. Whether a null shows up in the output depends
        // on the writer's serializeNulls setting: when it is off, JsonWriter drops a name that is
        // followed by a null value.
        writer.beginObject()
        writer.name("_id")
        idAdapter.toJson(writer, value.id)
        writer.name("activeFrom")
        zonedDateTimeAdapter.toJson(writer, value.activeFrom)
        writer.name("activeTo")
        zonedDateTimeAdapter.toJson(writer, value.activeTo)
        writer.name("allowedSkus")
        stringListAdapter.toJson(writer, value.allowedSkus)
        writer.name("allowedCategoryIds")
        integerListAdapter.toJson(writer, value.allowedCategoryIds)
        writer.name("allowedSources")
        stringListAdapter.toJson(writer, value.allowedSources)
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
        stringAdapter.toJson(writer, value.quizId)
        writer.name("targetCodemateCouponPoolLabel")
        stringAdapter.toJson(writer, value.targetCodemateCouponPoolLabel)
        writer.name("transactionsValidityExtensionInDays")
        integerAdapter.toJson(writer, value.transactionsValidityExtensionInDays)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(writer, value.updatedAt)
        // The property v is written under "__v", the same key that fromJson reads into version, so
        // a written object reads back the same way.
        writer.name("__v")
        integerAdapter.toJson(writer, value.v)
        writer.name("howToUseDescription")
        howToUseDescriptionAdapter.toJson(writer, value.howToUseDescription)
        writer.name("externalRegulationsId")
        stringAdapter.toJson(writer, value.externalRegulationsId)
        writer.name("pdpVisibility")
        pdpVisibilityAdapter.toJson(writer, value.pdpVisibility)
        writer.endObject()
    }
}
