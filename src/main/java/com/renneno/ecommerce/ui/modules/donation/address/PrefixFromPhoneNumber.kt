package com.renneno.ecommerce.ui.modules.donation.address

import adapters.GetPrefixFromPhoneNumberUseCase

/** The use case called as `LoadDefaultUserAddress` does (declared nowhere): its `PhoneNumber`. */
internal operator fun GetPrefixFromPhoneNumberUseCase.invoke(phoneNumber: String, oldPhoneNumberPrefix: String, countryId: String) =
    PhoneNumber(phoneNumber, oldPhoneNumberPrefix, countryId)
