package com.renneno.ecommerce.ui.modules.account.orders.details

/** The key under which OrderDetailsCancelDialog hands back its cancellation flag (nothing in the build reads it). */
const val CANCELLATION_CODE_KEY = "cancellation_code"
