/*
 * Serializable holder for an address with contact details that implements equality, hashing and
 * its text form by hand over all ten string fields. Two instances are equal only when every field
 * matches. Because equals and hashCode use the same fields, equal instances always have equal
 * hashes.
 */
package com.renneno.ecommerce.data.models

import java.io.Serializable

class ClothesGivingAwayAddress(
    val email: String,
    val firstName: String,
    val lastName: String,
    val street: String,
    val building: String,
    val postalCode: String,
    val city: String,
    val voivodeship: String,
    val phoneNumberPrefix: String,
    val phoneNumber: String
) : Serializable {


    /**
     * Returns true at once for the same instance and false for null or any other type; otherwise
     * it compares fields in declaration order and stops at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClothesGivingAwayAddress) return false

        if (email != other.email) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (street != other.street) return false
        if (building != other.building) return false
        if (postalCode != other.postalCode) return false
        if (city != other.city) return false
        if (voivodeship != other.voivodeship) return false
        if (phoneNumberPrefix != other.phoneNumberPrefix) return false
        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    /**
     * Starts from email's hash and, for each later field in declaration order, multiplies by 31
     * and adds that field's hash, letting the Int wrap on overflow.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + building.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + voivodeship.hashCode()
        result = 31 * result + phoneNumberPrefix.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        return result
    }

    /**
     * Lists all ten fields in declaration order, with no field left out.
     */
    override fun toString(): String =
        "ClothesGivingAwayAddress(email=$email, firstName=$firstName, lastName=$lastName, " +
                "street=$street, building=$building, postalCode=$postalCode, city=$city, " +
                "voivodeship=$voivodeship, phoneNumberPrefix=$phoneNumberPrefix, " +
                "phoneNumber=$phoneNumber)"
}
