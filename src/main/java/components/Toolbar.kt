package components

import androidx.compose.runtime.Composable

/** A top bar with only the back arrow (declared nowhere; written from the claim screens' calls). */
@Composable
fun Toolbar(onBackClick: () -> Unit) = AppTopBar(onNavigationClick = onBackClick, title = "")
