/*
 * Models one loyalty card from the API. Moshi maps the snake_case JSON keys onto these properties
 * through the generated adapter, and the class can also be passed around as Java Serializable or
 * as an Android Parcelable. Writing to a Parcel happens here, while reading back is left to the
 * shared ParcelableCreator held in CREATOR, so both sides must agree on field order.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcel
import android.os.Parcelable
import com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import parcelable.ParcelableCreator
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LoyaltyCard(
    @Json(name = "card_code")
    val cardCode: String,
    @Json(name = "expiration_date")
    val expirationDate: String?,
    @Json(name = "internal_status")
    val internalStatus: LoyaltyCardInternalStatus,
    @Json(name = "issue_date")
    val issueDate: String,
    @Json(name = "limit_discount")
    val limitDiscount: Int,
    @Json(name = "limit_discount_sale")
    val limitDiscountSale: Int,
    @Json(name = "limit_qty")
    val limitQty: Int,
    @Json(name = "loyalty_program_id")
    val loyaltyProgramId: Int,
    @Json(name = "loyalty_program_name")
    val loyaltyProgramName: String,
    @Json(name = "loyalty_program_type")
    val loyaltyProgramType: String,
    @Json(name = "registration_date")
    val registrationDate: String,
    @Json(name = "start_date")
    val startDate: String,
    @Json(name = "status")
    val status: String,
) : Serializable, Parcelable {

    /**
     * Writes the thirteen properties as a fixed sequence of strings and ints. Parcel values carry
     * no keys, so reordering or adding a field changes what a reader finds at each position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(cardCode)
        writeString(expirationDate)
        // The enum is stored by its constant name, so renaming a constant changes the parcelled
        // data.
        writeString(internalStatus.name)
        writeString(issueDate)
        writeInt(limitDiscount)
        writeInt(limitDiscountSale)
        writeInt(limitQty)
        writeInt(loyaltyProgramId)
        writeString(loyaltyProgramName)
        writeString(loyaltyProgramType)
        writeString(registrationDate)
        writeString(startDate)
        writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; 14 selects the LoyaltyCard variant.
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyCard> = ParcelableCreator(14)
    }
}
