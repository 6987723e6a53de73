package com.renneno.ecommerce.app.core

import strings.capitalizeFirstLetter

/** The text with its first letter in upper case ("gold" -> "Gold"); written from its callers. */
fun String.capitalizeFirst(): String = capitalizeFirstLetter(this)
