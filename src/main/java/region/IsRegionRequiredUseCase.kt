package region

/** Whether an address in the country needs its region (county): Romania's do. */
class IsRegionRequiredUseCase {
    private val countries = setOf("RO")

    operator fun invoke(countryCode: String?): Boolean = countryCode?.uppercase() in countries
}
