/*
 * Builds the app's font families and a fixed set of text styles, then gives the same styles out
 * again under role names that screens use. The font families come from AppFonts' three families
 * and two bundled resource fonts. Each base style draws on one of those families and shares one
 * line-height style. The `@JvmField` fields are read directly by Java callers. The role names
 * below them are Kotlin getters that return one of the base fields, so a change to a base style
 * reaches every role mapped to it.
 */
package theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import fonts.AppFonts
import pl.com.renneno.ecommerce.R

object AppTextStyles {
    /**
     * A style's fontWeight picks the matching one of these six fonts, so the two families below it
     * serve Normal up to Black without synthesis.
     */
    @JvmField val primaryFontFamily = FontFamily(AppFonts.primaryFont(FontWeight.Normal), AppFonts.primaryFont(FontWeight.Medium), AppFonts.primaryFont(FontWeight.SemiBold), AppFonts.primaryFont(FontWeight.Bold), AppFonts.primaryFont(FontWeight.ExtraBold), AppFonts.primaryFont(FontWeight.Black))
    @JvmField val secondaryFontFamily = FontFamily(AppFonts.secondaryFont(FontWeight.Normal), AppFonts.secondaryFont(FontWeight.Medium), AppFonts.secondaryFont(FontWeight.SemiBold), AppFonts.secondaryFont(FontWeight.Bold), AppFonts.secondaryFont(FontWeight.ExtraBold), AppFonts.secondaryFont(FontWeight.Black))
    /**
     * Only Normal and Bold exist here; Compose matches a style asking for another weight to the
     * nearest of these two.
     */
    @JvmField val tertiaryFontFamily = FontFamily(AppFonts.tertiaryFont(FontWeight.Normal), AppFonts.tertiaryFont(FontWeight.Bold))
    @JvmField val syncopateFontFamily = FontFamily(Font(R.font.syncopate_bold, FontWeight.Bold))
    @JvmField val boldPixelsFontFamily = FontFamily(Font(R.font.bold_pixels, FontWeight.Bold))
    /**
     * Top alignment puts a line's extra height below its glyphs, and Trim.Both drops that spacing
     * above the first line and below the last. Text therefore starts flush with its box's top; for
     * body14 that leaves 24sp - 14sp of room per line.
     */
    @JvmField val lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Top, LineHeightStyle.Trim.Both)
    /**
     * body16 and label16 hold the same values. They stay separate fields so the two roles can
     * change apart.
     */
    @JvmField val body16 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = primaryFontFamily, letterSpacing = 0.04.em, lineHeight = 24.sp, lineHeightStyle = lineHeightStyle)
    @JvmField val body14 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = primaryFontFamily, letterSpacing = 0.04.em, lineHeight = 24.sp, lineHeightStyle = lineHeightStyle)
    @JvmField val label16 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = primaryFontFamily, letterSpacing = 0.04.em, lineHeight = 24.sp, lineHeightStyle = lineHeightStyle)
    @JvmField val label14 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = primaryFontFamily, letterSpacing = 0.04.em, lineHeight = 24.sp, lineHeightStyle = lineHeightStyle)
    @JvmField val body12 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = primaryFontFamily, letterSpacing = 0.04.em, lineHeight = 20.sp, lineHeightStyle = lineHeightStyle)
    @JvmField val caption10 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal, fontFamily = primaryFontFamily, letterSpacing = 0.04.em, lineHeight = 12.sp, lineHeightStyle = lineHeightStyle)
    /**
     * PlatformTextStyle(true) turns Android's font padding back on for the button styles only. The
     * other styles leave the platform default.
     */
    @JvmField val button12 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = primaryFontFamily, letterSpacing = 0.04.em, lineHeight = 20.sp, platformStyle = PlatformTextStyle(true), lineHeightStyle = lineHeightStyle)
    /**
     * A 10sp line height on a 10sp font keeps a one-line button label as tall as its glyphs, after
     * padding.
     */
    @JvmField val button10 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = primaryFontFamily, letterSpacing = 0.04.em, lineHeight = 10.sp, platformStyle = PlatformTextStyle(true), lineHeightStyle = lineHeightStyle)
    /**
     * The only style with zero tracking among the secondary family's styles. The others' 0.04em
     * adds 0.64sp per character at 16sp.
     */
    @JvmField val display32 = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Black, fontFamily = secondaryFontFamily, letterSpacing = 0.sp, lineHeight = 40.sp, lineHeightStyle = lineHeightStyle)
    /**
     * Centred text is built into title24 and title14, while title16 stays start-aligned. A caller
     * that needs title24 start-aligned must copy it with another textAlign.
     */
    @JvmField val title24 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Normal, fontFamily = secondaryFontFamily, letterSpacing = 0.04.em, lineHeight = 32.sp, lineHeightStyle = lineHeightStyle, textAlign = TextAlign.Center)
    @JvmField val title16 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = secondaryFontFamily, letterSpacing = 0.04.em, lineHeight = 24.sp, lineHeightStyle = lineHeightStyle)
    @JvmField val title14 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = secondaryFontFamily, letterSpacing = 0.04.em, lineHeight = 20.sp, lineHeightStyle = lineHeightStyle, textAlign = TextAlign.Center)

    init {
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = secondaryFontFamily, letterSpacing = 0.04.em, lineHeight = 20.sp, lineHeightStyle = lineHeightStyle, textAlign = TextAlign.Center)
    }
    /**
     * Bold on the primary family without tracking, unlike button12, which has the same size and
     * weight with 0.04em.
     */
    @JvmField val bold12 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = primaryFontFamily, letterSpacing = 0.sp, lineHeight = 24.sp, lineHeightStyle = lineHeightStyle)
    /**
     * Line height equal to the 8sp size, as in button10.
     */
    @JvmField val tiny8 = TextStyle(fontSize = 8.sp, fontWeight = FontWeight.Normal, fontFamily = primaryFontFamily, letterSpacing = 0.sp, lineHeight = 8.sp, lineHeightStyle = lineHeightStyle)

    // The account screens' names (the account tab, its rows, coupons and calendar).
    val fontFamily get() = primaryFontFamily
    /**
     * Each role getter reads its base field on every call. It returns that style itself, not a
     * copy.
     */
    val bodyMedium get() = body14
    /**
     * `Body` and `body` would both compile to `getBody` on the JVM, so this getter is renamed for
     * Java. Likewise `Button` is renamed against `button` at the file's end.
     */
    @get:JvmName("bodyStyle") val Body get() = body14
    val bodySmall get() = body12
    // The return reason step's section title, the coupons' guest dialog's texts.
    val bodyLarge get() = body16
    val captionText get() = body12
    val titleSmall get() = title14
    val titleMedium get() = title16
    val titleLarge get() = title24
    // The basketball main screen's round names.
    val displayMedium get() = title16
    val headingPrimary get() = title16
    val headingSecondary get() = title14
    val button get() = button12
    /** The coupon groups' empty-state scan button. */
    val buttonSmall get() = button12

    // The FAQ's answers and feedback, the password change's rules.
    val labelLarge get() = label14
    // The address list's names.
    val codeText get() = body12
    val buttonText get() = button12
    // The loyalty card preview's texts, title and caption.
    val body get() = body14
    /** The giving-away rules' header and note (declared nowhere; written from their caller). */
    val header get() = title16
    val note get() = body12
    val title get() = title16
    val headline get() = title24
    // The inbox's empty-state glyph and its "new" banner.
    val displayLarge get() = title24
    /**
     * labelMedium is the only role that maps to bold12.
     */
    val labelMedium get() = bold12
    // The claim screens' names (and body and title above).
    val subtitle get() = body14
    // The return shipping method step's header, method names and descriptions.
    val heading3 get() = title24
    val heading5 get() = title16
    val caption2 get() = body12
    val caption get() = body12
    /**
     * labelSmall is the only role that maps to the 10sp caption.
     */
    val labelSmall get() = caption10
    // The loyalty card personalization's card number, template title and how-it-works button.
    val labelText get() = label14
    val headline2 get() = title16
    val buttonRegularText get() = button12
    // The delivery points' header and button labels.
    val Heading get() = title16
    /**
     * Java reads this as `buttonLabel()`, and the lower-case `button` getter keeps `getButton`.
     */
    @get:JvmName("buttonLabel") val Button get() = button12
}
