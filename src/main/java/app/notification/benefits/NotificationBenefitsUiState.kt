/*
 * Holds the notification benefits screen state: a loading flag, optional colors, texts and image
 * URL, and a benefits list that is never null.
 */
package app.notification.benefits

import androidx.compose.ui.graphics.Color as ColorValue

data class NotificationBenefitsUiState(
    val isLoading: Boolean,
    val drawerColor: ColorValue?,
    val headerColor: ColorValue?,
    val textColor: ColorValue?,
    val linkColor: ColorValue?,
    val buttonColor: ColorValue?,
    val buttonTextColor: ColorValue?,
    val benefitTextColor: ColorValue?,
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val buttonText: String?,
    val benefits: List<NotificationBenefitUiModel>,
)
