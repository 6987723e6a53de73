package io

/** A guest has no customer token: a blank or missing one (the other delivery screen's). */
fun String?.isGuestToken(): Boolean = isNullOrBlank()
