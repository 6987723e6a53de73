package addressinput

import addressapi.AddressDataLoader
import addresscache.CacheManager
import com.google.i18n.addressinput.common.AddressField

/*
 * libaddressinput's classes under R8's names (declared nowhere; written from the checkout address form's calls): an
 * address to check, the rules by country and the problems found.
 */

/** The rules, loaded once per country and kept. */
class AddressDataCache(private val cacheManager: CacheManager, private val loader: AddressDataLoader) {
    fun postalCodePattern(countryCode: String): Regex? = cacheManager.get("postal/$countryCode") { loader.postalCodePattern(countryCode) }
}

/** The rules the verifier reads. */
class AddressClientData(val cache: AddressDataCache)

/** Checks one field of an address against its country's rules. */
class AddressFieldVerifier(private val clientData: AddressClientData) {
    fun verify(request: AddressRequest, field: AddressField): Boolean {
        if (field != AddressField.POSTAL_CODE) return true
        val value = request.fields[AddressField.POSTAL_CODE]?.trim().orEmpty()
        val pattern = clientData.cache.postalCodePattern(request.country) ?: return true
        return value.isEmpty() || pattern.matches(value)
    }
}

/** The fields found wrong, each with its problem. */
class AddressProblems {
    val problems: MutableMap<AddressField, String> = mutableMapOf()

    /** The problem of [field], or null (the account's older address form's call). */
    fun getProblem(field: AddressField): String? = problems[field]
}

/** An address to check: its country and fields. */
class AddressRequest private constructor(val country: String, val fields: Map<AddressField, String?>) {

    class Builder {
        private var country = ""
        private val fields = mutableMapOf<AddressField, String?>()

        fun set(field: AddressField, value: String?) = apply { fields[field] = value }

        fun setCountry(code: String) = apply { country = code; fields[AddressField.COUNTRY] = code }

        fun setAddress(street: String?) = apply { fields[AddressField.STREET_ADDRESS] = street }

        fun setPostalCode(postcode: String?) = set(AddressField.POSTAL_CODE, postcode)

        fun setLocality(city: String?) = set(AddressField.LOCALITY, city)

        fun build() = AddressRequest(country, fields.toMap())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
