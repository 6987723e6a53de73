/*
 * Pairs a Customer with its agreements list, with equality, hashing and string form over both
 * fields; the hash is agreements.hashCode() + 31 × customer.hashCode().
 */
package app.nav.actions

import com.renneno.ecommerce.data.api.models.Customer

class LoginResult(
    val customer: Customer,
    val agreements: List<*>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginResult) return false
        if (customer != other.customer) return false
        // List equality compares elements in order, so the same agreements in a different order
        // are not equal.
        if (agreements != other.agreements) return false
        return true
    }

    override fun hashCode(): Int {
        val a = customer.hashCode()
        return agreements.hashCode() + a * 31
    }

    override fun toString(): String {
        return "LoginResult(customer=" + customer + ", agreements=" + agreements + ")"
    }
}
