/*
 * Describes a promotional activity decoded from JSON by Moshi, with all fields except the id
 * optional. It is written into an Android Parcel by hand. Each field goes out in a fixed order,
 * and nested descriptions and enum types are written inline. The two private helpers hold the
 * shared encoding for optional Int and Boolean values. The CREATOR is taken from
 * CartPacketeryPointViewModel built with 4, so whatever reads the parcel must consume the fields
 * in exactly the order written here.
 */
package com.renneno.ecommerce.data.models

import android.os.Parcel
import android.os.Parcelable

import fo.CartPacketeryPointViewModel

import java.time.ZonedDateTime

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionalActivity(
    @Json(name = "_id")
    val id: String,
    @Json(name = "activeFrom")
    val activeFrom: ZonedDateTime? = null,
    @Json(name = "activeTo")
    val activeTo: ZonedDateTime? = null,
    @Json(name = "allowedSkus")
    val allowedSkus: List<String>? = null,
    @Json(name = "allowedCategoryIds")
    val allowedCategoryIds: List<Int>? = null,
    @Json(name = "allowedSources")
    val allowedSources: List<String>? = null,
    @Json(name = "createdAt")
    val createdAt: ZonedDateTime? = null,
    @Json(name = "displayOnMobile")
    val displayOnMobile: Boolean? = null,
    @Json(name = "isOneTime")
    val isOneTime: Boolean? = null,
    @Json(name = "minOrderGrossAmount")
    val minOrderGrossAmount: Int? = null,
    @Json(name = "mobileDescription")
    val mobileDescription: String? = null,
    @Json(name = "mobileOrder")
    val mobileOrder: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "points")
    val points: Int? = null,
    @Json(name = "pointsValidityInDays")
    val pointsValidityInDays: Int? = null,
    @Json(name = "prizeAvailableImmediately")
    val prizeAvailableImmediately: Boolean? = null,
    @Json(name = "prizeType")
    val prizeType: String? = null,
    @Json(name = "quizId")
    val quizId: String? = null,
    @Json(name = "targetCodemateCouponPoolLabel")
    val targetCodemateCouponPoolLabel: String? = null,
    @Json(name = "transactionsValidityExtensionInDays")
    val transactionsValidityExtensionInDays: Int? = null,
    @Json(name = "type")
    val type: PromotionalActivityType? = null,
    @Json(name = "updatedAt")
    val updatedAt: ZonedDateTime? = null,
    @Json(name = "__v")
    val v: Int? = null,
    @Json(name = "howToUseDescription")
    val howToUseDescription: PromotionalActivityDescription? = null,
    @Json(name = "externalRegulationsId")
    val externalRegulationsId: String? = null
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel is positional, so moving, adding or dropping any write shifts every field
        // after it for the reader.
        dest.writeString(id)
        // Dates go through writeSerializable, which records null on its own, so no presence flag
        // is written here.
        dest.writeSerializable(activeFrom)
        dest.writeSerializable(activeTo)
        // writeStringList marks a null list itself, with a length of -1.
        dest.writeStringList(allowedSkus)
        // A local copy lets Kotlin smart-cast the property to non-null.
        val categoryIds = allowedCategoryIds
        if (categoryIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the elements so the reader knows how many ints follow; [3, 7]
            // is written as 1, 2, 3, 7.
            dest.writeInt(categoryIds.size)
            for (categoryId in categoryIds) {
                dest.writeInt(categoryId)
            }
        }
        dest.writeStringList(allowedSources)
        dest.writeSerializable(createdAt)
        // A Boolean takes two ints when present, so false becomes 1, 0 and null becomes a single
        // 0.
        writeNullableBoolean(dest, displayOnMobile)
        writeNullableBoolean(dest, isOneTime)
        writeNullableInt(dest, minOrderGrossAmount)
        dest.writeString(mobileDescription)
        writeNullableInt(dest, mobileOrder)
        dest.writeString(name)
        writeNullableInt(dest, points)
        writeNullableInt(dest, pointsValidityInDays)
        writeNullableBoolean(dest, prizeAvailableImmediately)
        dest.writeString(prizeType)
        dest.writeString(quizId)
        dest.writeString(targetCodemateCouponPoolLabel)
        writeNullableInt(dest, transactionsValidityExtensionInDays)
        // The enum is stored by its constant name, so the reader must resolve it by that same
        // name.
        val activityType = type
        if (activityType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(activityType.name)
        }
        dest.writeSerializable(updatedAt)
        writeNullableInt(dest, v)
        val description = howToUseDescription
        if (description == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested description writes its own fields inline after the flag, using the same
            // flags value.
            description.writeToParcel(dest, flags)
        }
        // This is the last field, so the reader's sequence must also end here.
        dest.writeString(externalRegulationsId)
    }

    // Encodes an optional Boolean as a presence int, then 1 or 0 for the value.
    private fun writeNullableBoolean(dest: Parcel, value: Boolean?) {
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (value) 1 else 0)
        }
    }

    // Encodes an optional Int as a presence int, then the value, so 42 becomes 1, 42 and null
    // becomes 0.
    private fun writeNullableInt(dest: Parcel, value: Int?) {
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
    }

    // Returns 0 to report no special objects such as file descriptors in the parcel.
    override fun describeContents() = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<PromotionalActivity> =
            CartPacketeryPointViewModel(4) as Parcelable.Creator<PromotionalActivity>
    }
}
