package regions

import region.IsRegionRequiredUseCase

/** Whether a country's address needs its region (declared nowhere; written from the address form's calls), the build's rule. */
class RegionRequirementChecker {
    fun isRequired(countryCode: String?): Boolean = IsRegionRequiredUseCase()(countryCode)
}
