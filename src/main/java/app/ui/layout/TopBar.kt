package app.ui.layout

import androidx.compose.runtime.Composable
import components.Toolbar

/** A top bar with only the back arrow: the claim screens' [Toolbar]. */
@Composable
fun TopBar(onBackClick: () -> Unit) = Toolbar(onBackClick)
