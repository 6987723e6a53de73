package com.renneno.ecommerce.domain.dornevo

/**
 * Where the app-review (DorneVo) dialog was shown; [value] is the source the review is sent with.
 */
enum class DorneVoSource(val value: String) {
    CHECKOUT_SUCCESS("checkout_success"),
    HELP_EXIT("help_exit"),
    HELP_FORM_SUBMITTED("help_form_submitted"),
    PROFILE_ADDRESS_UPDATED("profile_address_updated"),
    RETURN_APP_SUCCESS("return_app_success"),
    RETURN_STORE_SUCCESS("return_store_success"),
}
