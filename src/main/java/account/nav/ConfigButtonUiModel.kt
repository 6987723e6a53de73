package account.nav

import androidx.compose.ui.graphics.Color

/** A configured button of the account tab (team status, ski jumping, extra elite): its texts, colours and link. */
data class ConfigButtonUiModel(
    val text: String?,
    val textColor: Color,
    val link: String?,
    val description: String?,
    val descriptionColor: Color,
    val gradientColor: List<Color>,
    val backgroundColor: Color,
) {
    val backgroundColors: List<Color> get() = gradientColor
    val buttonColor: Color get() = backgroundColor
    val queryLink: String? get() = link
}
