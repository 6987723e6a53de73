package vat

import com.renneno.ecommerce.data.api.enums.VatIdValidationStatus
import vatid.GetVatIdValidationStatus

/** A VAT id's check (declared nowhere; written from the address form's call), the build's: none typed gives null. */
class VatIdRepository {
    suspend fun validate(vatId: String?, countryCode: String?, isCompany: Boolean): VatIdValidationStatus? =
        GetVatIdValidationStatus()(vatId.orEmpty(), countryCode, isCompany)
}
