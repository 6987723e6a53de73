/*
 * Maps three address models to CartAddress, turning null text into empty strings and setting
 * saveInAddressBook to false, and holds a shared mutable AddressMapper.
 */
package app.ui5

import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.api.models.BillingAddress
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.ShippingAddress
import mapping.AddressMapper

/**
 * This mapper never returns null, and a missing street or regionId stays null. After construction,
 * id and nipShouldBeVerified are copied into the cached fields.
 */
fun Address.toCartAddress() = com.renneno.ecommerce.data.api.models.CartAddress(
    firstName = firstName ?: "",
    lastName = lastName ?: "",
    region = region?.regionCode ?: "",
    regionId = region?.regionId,
    countryCode = countryId ?: "",
    street = street,
    postcode = postcode ?: "",
    city = city ?: "",
    telephone = telephone ?: "",
    vatId = vatId ?: "",
    company = company ?: "",
    saveInAddressBook = false,
).apply {
    cachedRegionId = this@toCartAddress.id
    cachedSaveInAddressBook = this@toCartAddress.nipShouldBeVerified
}

/**
 * Returns null at once when firstName is missing. A missing region gives regionId 0, and a missing
 * street gives an empty list.
 */
fun BillingAddress.toCartAddress(): CartAddress? = CartAddress(
    firstName = firstName ?: return null,
    lastName = lastName ?: "",
    region = region?.code ?: "",
    regionId = region?.regionId ?: 0,
    countryCode = country?.code ?: "",
    street = street ?: listOf(),
    postcode = postcode ?: "",
    city = city ?: "",
    telephone = telephone ?: "",
    vatId = vatId ?: "",
    company = company ?: "",
    saveInAddressBook = false,
)

/**
 * Uses the same defaults as the billing mapper, including the null result when firstName is
 * missing.
 */
fun ShippingAddress.toCartAddress(): CartAddress? = CartAddress(
    firstName = firstName ?: return null,
    lastName = lastName ?: "",
    region = region?.code ?: "",
    regionId = region?.regionId ?: 0,
    countryCode = country?.code ?: "",
    street = street ?: listOf(),
    postcode = postcode ?: "",
    city = city ?: "",
    telephone = telephone ?: "",
    vatId = vatId ?: "",
    company = company ?: "",
    saveInAddressBook = false,
)

@JvmField
var sharedMapper: AddressMapper? = null
