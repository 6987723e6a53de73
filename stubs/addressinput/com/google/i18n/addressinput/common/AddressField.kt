package com.google.i18n.addressinput.common

/** Stand-in for libaddressinput's address fields (the library is served by no registry here). */
enum class AddressField {
    ADMIN_AREA, LOCALITY, RECIPIENT, ORGANIZATION, ADDRESS_LINE_1, ADDRESS_LINE_2, DEPENDENT_LOCALITY, POSTAL_CODE,
    SORTING_CODE, STREET_ADDRESS, COUNTRY,
}
