package util

import androidx.navigation.NavDirections
import app.navigation7.ActionGlobalToLogin

/**
 * Directions the base view model posts by kind; kind 1, for an unauthorized (401) answer, leads to
 * login. Other kinds give no directions, so nothing is posted.
 */
fun newToggleModel(kind: Int): NavDirections? = if (kind == 1) ActionGlobalToLogin() else null
