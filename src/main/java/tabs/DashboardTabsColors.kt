package tabs

import androidx.compose.ui.graphics.Color

/** The tabs' colours: the selected and other titles, the line under the row, the selected tab's marker. */
data class DashboardTabsColors(val selectedText: Color, val text: Color, val divider: Color, val indicator: Color)
