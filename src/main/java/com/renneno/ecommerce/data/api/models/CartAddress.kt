/*
 * Describes a cart address that Moshi reads and writes as JSON and that supports Java
 * serialization, plus a copy helper that sets the address-book flag.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CartAddress(
    @Json(name = "firstname") val firstName: String,
    @Json(name = "lastname") val lastName: String,
    @Json(name = "region") val region: String,
    @Json(name = "region_id") val regionId: Int?,
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "street") val street: List<String>,
    @Json(name = "postcode") val postcode: String,
    @Json(name = "city") val city: String,
    @Json(name = "telephone") val telephone: String,
    @Json(name = "vat_id") val vatId: String?,
    @Json(name = "company") val company: String?,
    @Json(name = "save_in_address_book") val saveInAddressBook: Boolean,
): Serializable {

    /**
     * Being transient and outside the constructor, these caches are left out of JSON, Java
     * serialization, equals and hashCode.
     */
    @Transient
    var cachedRegionId: Int? = null

    @Transient
    var cachedSaveInAddressBook: Boolean? = null

    /**
     * The copy starts with both cached values reset to null.
     */
    fun withSaveInAddressBook(): CartAddress {
        return copy(saveInAddressBook = true)
    }
}
