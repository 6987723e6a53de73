package com.renneno.ecommerce.ui.modules.availabilityV2

import app.cart5.AppPreferences

/** The e-mail that the login screen saved last ("saved_email"), which the availability form starts with. */
internal fun AppPreferences.getSavedEmail(): String = preferences.getString("saved_email", "") ?: ""
