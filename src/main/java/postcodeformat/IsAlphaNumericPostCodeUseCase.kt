package postcodeformat

/** Whether a country's postcodes hold letters as well as digits. */
class IsAlphaNumericPostCodeUseCase {
    private val countries = setOf("GB", "IE", "NL", "CA", "MT")

    operator fun invoke(countryCode: String?): Boolean = countryCode?.uppercase() in countries
}
