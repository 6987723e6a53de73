/*
 * Holds one promotional activity as decoded by Moshi from the API's JSON and flattens it into an
 * Android Parcel. Only id is required; every other field defaults to null. writeToParcel emits the
 * fields in one fixed order. Each nullable number, boolean, integer list, type and nested object
 * is preceded by a 0/1 presence marker. The nested description and visibility objects write their
 * own fields inline into the same parcel. Parcels are rebuilt through the shared CREATOR and have
 * to be read in this same order.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import parcelable.ParcelableCreator
import java.time.ZonedDateTime

/**
 * With the generated adapter, a key that is missing from the JSON leaves the Kotlin default of
 * null, so only _id has to be present.
 */
@JsonClass(generateAdapter = true)
data class PromotionalActivity(
    @Json(name = "_id") val id: String,
    @Json(name = "activeFrom") val activeFrom: ZonedDateTime? = null,
    @Json(name = "activeTo") val activeTo: ZonedDateTime? = null,
    @Json(name = "allowedSkus") val allowedSkus: List<String>? = null,
    @Json(name = "allowedCategoryIds") val allowedCategoryIds: List<Int>? = null,
    @Json(name = "allowedSources") val allowedSources: List<String>? = null,
    @Json(name = "createdAt") val createdAt: ZonedDateTime? = null,
    @Json(name = "displayOnMobile") val displayOnMobile: Boolean? = null,
    @Json(name = "isOneTime") val isOneTime: Boolean? = null,
    @Json(name = "minOrderGrossAmount") val minOrderGrossAmount: Int? = null,
    @Json(name = "mobileDescription") val mobileDescription: String? = null,
    @Json(name = "mobileOrder") val mobileOrder: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "points") val points: Int? = null,
    @Json(name = "pointsValidityInDays") val pointsValidityInDays: Int? = null,
    @Json(name = "prizeAvailableImmediately") val prizeAvailableImmediately: Boolean? = null,
    @Json(name = "prizeType") val prizeType: String? = null,
    @Json(name = "quizId") val quizId: String? = null,
    @Json(name = "targetCodemateCouponPoolLabel") val targetCodemateCouponPoolLabel: String? = null,
    @Json(name = "transactionsValidityExtensionInDays") val transactionsValidityExtensionInDays: Int? = null,
    @Json(name = "type") val type: PromotionalActivityType? = null,
    @Json(name = "updatedAt") val updatedAt: ZonedDateTime? = null,
    @Json(name = "__v") val v: Int? = null,
    @Json(name = "howToUseDescription") val howToUseDescription: PromotionalActivityDescription? = null,
    @Json(name = "externalRegulationsId") val externalRegulationsId: String? = null,
    @Json(name = "pdpVisibility") val pdpVisibility: PdpVisibility? = null,
) : Parcelable {
    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Parcel stores no field names, so the write order here is the format itself; adding, removing
    // or reordering a field breaks the reading of existing data.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        // Strings, string lists and serializables carry their own null encoding in Parcel, so they
        // get no extra presence marker.
        writeSerializable(activeFrom)
        writeSerializable(activeTo)
        writeStringList(allowedSkus)
        // Integer list: a null list becomes a single 0, and [3, 7] becomes 1, 2, 3, 7. An empty
        // list writes 1 then a size of 0, which keeps it distinct from null.
        if (allowedCategoryIds == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(allowedCategoryIds.size)
            for (v in allowedCategoryIds) {
                writeInt(v)
            }
        }
        writeStringList(allowedSources)
        writeSerializable(createdAt)
        // Nullable booleans take two ints, so null (0) stays distinct from false (1, 0) and from
        // true (1, 1).
        if (displayOnMobile == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(
                if (displayOnMobile) 1 else 0,
            )
        }
        if (isOneTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(
                if (isOneTime) 1 else 0,
            )
        }
        if (minOrderGrossAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(minOrderGrossAmount)
        }
        writeString(mobileDescription)
        if (mobileOrder == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(mobileOrder)
        }
        writeString(name)
        // Nullable ints use the same marker, so points = 150 writes 1 then 150.
        if (points == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(points)
        }
        if (pointsValidityInDays == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(pointsValidityInDays)
        }
        if (prizeAvailableImmediately == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(
                if (prizeAvailableImmediately) 1 else 0,
            )
        }
        writeString(prizeType)
        writeString(quizId)
        writeString(targetCodemateCouponPoolLabel)
        if (transactionsValidityExtensionInDays == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(transactionsValidityExtensionInDays)
        }
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The type is stored as its name string after the marker, not as an ordinal.
            writeString(type.name)
        }
        writeSerializable(updatedAt)
        if (v == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(v)
        }
        if (howToUseDescription == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested description writes its fields directly after the marker, with no class
            // name, so the reader has to know to expect that type at this position.
            howToUseDescription.writeToParcel(this, flags)
        }
        writeString(externalRegulationsId)
        if (pdpVisibility == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The visibility object is written inline in the same way and is the final entry in
            // the parcel.
            pdpVisibility.writeToParcel(this, flags)
        }
    }

    companion object {
        // Shared creator, selected by the model's index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionalActivity> =
            ParcelableCreator<PromotionalActivity>(24) as Parcelable.Creator<PromotionalActivity>
    }
}
