package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The text styles that the orders screens and the coupons pager name by their role (declared nowhere; written from their callers), on AppTextStyles. */
object AppTypography {
    @JvmField val emoji = TextStyle(fontSize = 40.sp, lineHeight = 48.sp)
    @JvmField val headline = AppTextStyles.title16
    @JvmField val title = AppTextStyles.title16
    /** The notify form's title (AvailabilityNotifyScreen). */
    @JvmField val header = AppTextStyles.title16
    @JvmField val body = AppTextStyles.body14
    /** The store return success's date line (ReturnStoreSuccessComposables). */
    @JvmField val date = AppTextStyles.body14
    @JvmField val bodySmall = AppTextStyles.body12
    @JvmField val caption = AppTextStyles.body12
    @JvmField val bodyMedium = AppTextStyles.body14
    @JvmField val titleMedium = AppTextStyles.title16
    @JvmField val labelSmall = AppTextStyles.caption10
    /** The app text field's text and label (AppTextFieldKt). */
    @JvmField val textField = AppTextStyles.body14
    @JvmField val button = AppTextStyles.label16
    /** The coupon list's empty-page title and text. */
    @JvmField val Title = AppTextStyles.title16
    @JvmField val Body = AppTextStyles.body14
    /** The page-container rows' (ViewHolderComposablesKt) labels. */
    @JvmField val Label = AppTextStyles.label14
    /** An input field's text (the claim bank step measures its country code with it). */
    @JvmField val input = AppTextStyles.body14
    /** The favourite showroom screen's texts, its stores' details and its button. */
    @JvmField val bodyStyle = AppTextStyles.body14
    @JvmField val detailStyle = AppTextStyles.body12
    @JvmField val buttonStyle = AppTextStyles.button12
    /** The return quantity step: its title and counts (heading), a product's price (label). */
    @JvmField val heading = AppTextStyles.title16
    @JvmField val label = AppTextStyles.label14
    /** A tag chip's text (PageContainerComposeKt.renderTag) and the family of its elements' titles. */
    @JvmField val tag = AppTextStyles.label14
    @JvmField val fontFamily = AppTextStyles.primaryFontFamily
    /** The basketball carousel's section title (the "others" teams above its tiles). */
    @JvmField val sectionTitle = AppTextStyles.label14
}
