/*
 * Reads and writes UserDataPreferences as a JSON object with thirteen snake_case keys, with one
 * adapter per value type shared by all properties of that type. Writing emits the keys in a fixed
 * order and rejects a null top-level value. Reading records in a bitmask which keys appeared. When
 * all appeared, it calls the primary constructor directly. Otherwise it calls the data class's
 * synthetic defaults constructor through reflection, so declared defaults fill the absent
 * properties. Unknown keys are skipped, and null is accepted for every property.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserDataPreferencesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDataPreferences>() {
    /**
     * Each name's index is both its branch number in fromJson and its bit position in mask0: "id"
     * is 0 and bit value 1, and "fornal_mode" is 12 and bit value 4096.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "external_id", "nickname", "kind",
        "kids_kind", "birthday", "has_nearby_store", "avatar", "is_special_forces", "is_student", "skijump_agreement",
        "skijump_awarded", "fornal_mode")

    /**
     * This boxed Int adapter serves both id and externalId, and it is nullable because both
     * properties accept null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nickname")

    private val dashboardKindAdapter: JsonAdapter<DashboardKind?> = moshi.adapter(DashboardKind::class.java,
        emptySet(), "kind")

    /**
     * This single adapter serves all six Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "hasNearbyStore")

    private val multiResImageAdapter: JsonAdapter<MultiResImage?> = moshi.adapter(MultiResImage::class.java,
        emptySet(), "avatar")

    // Cached synthetic constructor that applies the defaults for absent properties
    @Volatile
    private var constructorRef: Constructor<UserDataPreferences>? = null

    override fun toJson(writer: JsonWriter, value: UserDataPreferences?) {
        // A null top-level value cannot be written, and callers wrap the adapter with nullSafe()
        // to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("external_id")
        intAdapter.toJson(writer, value.externalId)

        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)

        writer.name("kind")
        dashboardKindAdapter.toJson(writer, value.kind)

        writer.name("kids_kind")
        dashboardKindAdapter.toJson(writer, value.kidsKind)

        writer.name("birthday")
        stringAdapter.toJson(writer, value.birthday)

        writer.name("has_nearby_store")
        booleanAdapter.toJson(writer, value.hasNearbyStore)

        writer.name("avatar")
        multiResImageAdapter.toJson(writer, value.avatar)

        writer.name("is_special_forces")
        booleanAdapter.toJson(writer, value.isSpecialForces)

        writer.name("is_student")
        booleanAdapter.toJson(writer, value.isStudent)

        writer.name("skijump_agreement")
        booleanAdapter.toJson(writer, value.skiJumpAgreement)

        writer.name("skijump_awarded")
        booleanAdapter.toJson(writer, value.skiJumpAwarded)

        writer.name("fornal_mode")
        booleanAdapter.toJson(writer, value.fornalMode)

        writer.endObject()
    }

    /**
     * Fields are collected into locals in any order. A repeated key overwrites its earlier value,
     * and mask0 then decides which constructor builds the result.
     */
    override fun fromJson(reader: JsonReader): UserDataPreferences {
        var id: Int? = null
        var externalId: Int? = null
        var nickname: String? = null
        var kind: DashboardKind? = null
        var kidsKind: DashboardKind? = null
        var birthday: String? = null
        var hasNearbyStore: Boolean? = null
        var avatar: MultiResImage? = null
        var isSpecialForces: Boolean? = null
        var isStudent: Boolean? = null
        var skijumpAgreement: Boolean? = null
        var skijumpAwarded: Boolean? = null
        var fornalMode: Boolean? = null
        // All 32 bits start set, and each key read clears its bit, so any bit still set marks a
        // property that must take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is stored as is and still clears the bit, so an explicit null
                    // overrides the default -1.
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    externalId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    nickname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    kind = dashboardKindAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    kidsKind = dashboardKindAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    birthday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    hasNearbyStore = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    avatar = multiResImageAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    isSpecialForces = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    isStudent = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    skijumpAgreement = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    skijumpAwarded = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    fornalMode = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 has the low 13 bits clear and the rest set, which means every key was read.
        // If only "nickname" is missing, mask0 is 0xffffe004 and the reflective branch runs.
        return if (mask0 == 0xffffe000.toInt()) {
            UserDataPreferences(
                id = id,
                externalId = externalId,
                nickname = nickname,
                kind = kind,
                kidsKind = kidsKind,
                birthday = birthday,
                hasNearbyStore = hasNearbyStore,
                avatar = avatar,
                isSpecialForces = isSpecialForces,
                isStudent = isStudent,
                skiJumpAgreement = skijumpAgreement,
                skiJumpAwarded = skijumpAwarded,
                fornalMode = fornalMode,
            )
        } else {
            // The lookup is cached in the volatile field, and concurrent first calls may each look
            // it up and store an equivalent constructor. The parameter list must match the primary
            // constructor's order, followed by the Int mask and the marker type that Kotlin adds
            // to its synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserDataPreferences> = this.constructorRef
                ?: UserDataPreferences::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, DashboardKind::class.java,
                    DashboardKind::class.java, String::class.java, Boolean::class.javaObjectType,
                    MultiResImage::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor which arguments to replace with defaults, and
            // the trailing null fills the marker parameter. With 0xffffe004, bit 4 is set, so
            // nickname becomes "" and every other property takes the value read.
            localConstructor.newInstance(
                id,
                externalId,
                nickname,
                kind,
                kidsKind,
                birthday,
                hasNearbyStore,
                avatar,
                isSpecialForces,
                isStudent,
                skijumpAgreement,
                skijumpAwarded,
                fornalMode,
                mask0,
                null,
            )
        }
    }

    /**
     * The capacity 41 is the exact length of the result: 21 for the prefix, 19 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): kotlin.String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserDataPreferences").append(')')
    }
}
