package util

import androidx.navigation.NavDirections

/**
 * Directions built by kind and flag (declared nowhere; written from the loyalty ad's start button, kind 7 with false).
 * No file tells where kind 7 leads, so, as with [newToggleModel]'s other kinds, it gives no directions and nothing is
 * posted.
 */
@Suppress("UNUSED_PARAMETER")
fun newFlagModel(kind: Int, flag: Boolean): NavDirections? = null
