package components

import androidx.compose.runtime.Composable

/** A screen's top bar with only its back button (written from its caller): the claim screens' [Toolbar]. */
@Composable
fun AppToolbar(onBackClick: () -> Unit) = Toolbar(onBackClick)
