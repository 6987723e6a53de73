package com.renneno.ecommerce.ui.modules.account.settings.country.ua

/** The fragment result (and its bundle entry) of the Ukrainian shop's confirmation: the chosen country code (declared nowhere; written from the dialog's call). */
const val UA_COUNTRY_CONFIRM_KEY = "ua_country_confirm"
