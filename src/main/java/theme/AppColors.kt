package theme

import androidx.compose.ui.graphics.Color

/** Java callers read a colour as `AppColors.black()` (the packed ARGB long); Kotlin as `AppColors.black` (a Color). */
object AppColors {
    /**
     * Values are ARGB packed into a long; 4278190080 is 0xFF000000, opaque black.
     */
    @JvmStatic @get:JvmName("black") val black = Color(4278190080L)
    @JvmStatic @get:JvmName("white") val white = Color(4294967295L)
    /**
     * The name spells the RGB part of the value; the leading FF byte keeps every color fully
     * opaque.
     */
    @JvmStatic @get:JvmName("grayF9FAF9") val grayF9FAF9 = Color(4294572793L)
    @JvmStatic @get:JvmName("grayA9A9A9") val grayA9A9A9 = Color(4289309097L)
    @JvmStatic @get:JvmName("blue0B24FB") val blue0B24FB = Color(4278920443L)
    @JvmStatic @get:JvmName("blueEBEDFF") val blueEBEDFF = Color(4293651967L)
    @JvmStatic @get:JvmName("blue253EFE") val blue253EFE = Color(4280631038L)
    @JvmStatic @get:JvmName("redF60D45") val redF60D45 = Color(4294315333L)
    @JvmStatic @get:JvmName("gray444444") val gray444444 = Color(4282664004L)
    @JvmStatic @get:JvmName("blue2087FF") val blue2087FF = Color(4280322047L)

    init {
        // The result is discarded, so this color is computed but stored in no field.
        Color(4280032031L)
    }
    @JvmStatic @get:JvmName("green01873C") val green01873C = Color(4278290236L)
    // errorRed has the same value as redF60D45, 4294315333; changing one does not change the
    // other.
    @JvmStatic @get:JvmName("errorRed") val errorRed = Color(4294315333L)
    @JvmStatic @get:JvmName("orangeF6990D") val orangeF6990D = Color(4294351117L)
    @JvmStatic @get:JvmName("grayEDEDED") val grayEDEDED = Color(4293783021L)
    @JvmStatic @get:JvmName("gray595959") val gray595959 = Color(4284045657L)
    @JvmStatic @get:JvmName("blueD1D9FF") val blueD1D9FF = Color(4291942911L)
    @JvmStatic @get:JvmName("redFEEBEE") val redFEEBEE = Color(4294896622L)
    @JvmStatic @get:JvmName("navy11193E") val navy11193E = Color(4279310654L)
    @JvmStatic @get:JvmName("gray171717") val gray171717 = Color(4279703319L)
    @JvmStatic @get:JvmName("grayF2F2F2") val grayF2F2F2 = Color(4294111986L)
    @JvmStatic @get:JvmName("grayC4C4CD") val grayC4C4CD = Color(4291085517L)
    @JvmStatic @get:JvmName("gray151515") val gray151515 = Color(4279571733L)
    @JvmStatic @get:JvmName("slate94A3B8") val slate94A3B8 = Color(4287931320L)
    @JvmStatic @get:JvmName("grayE7E7E7") val grayE7E7E7 = Color(4293388263L)
    @JvmStatic @get:JvmName("grayFBFBFD") val grayFBFBFD = Color(4294704125L)
    @JvmStatic @get:JvmName("green00FB6E") val green00FB6E = Color(4278254446L)
    @JvmStatic @get:JvmName("yellowF8C300") val yellowF8C300 = Color(4294492928L)
    @JvmStatic @get:JvmName("amberD39900") val amberD39900 = Color(4292057344L)
    @JvmStatic @get:JvmName("grayAAAFB3") val grayAAAFB3 = Color(4289376179L)
    @JvmStatic @get:JvmName("gray81909D") val gray81909D = Color(4286681245L)
    @JvmStatic @get:JvmName("gray262626") val gray262626 = Color(4280690214L)
    @JvmStatic @get:JvmName("orangeCC6D0D") val orangeCC6D0D = Color(4291587341L)
    @JvmStatic @get:JvmName("brownA34C00") val brownA34C00 = Color(4288891904L)
    @JvmStatic @get:JvmName("purple8E5BE0") val purple8E5BE0 = Color(4287519712L)
    @JvmStatic @get:JvmName("navy161B45") val navy161B45 = Color(4279638853L)

    // Roles the screens name (see REPORT.md for the names callers used for each), drawn from the palette above.
    @JvmStatic @get:JvmName("textPrimary") val textPrimary = gray171717
    @JvmStatic @get:JvmName("textSecondary") val textSecondary = gray595959
    @JvmStatic @get:JvmName("textHint") val textHint = grayA9A9A9
    @JvmStatic @get:JvmName("surface") val surface = white
    @JvmStatic @get:JvmName("onSurface") val onSurface = textPrimary
    @JvmStatic @get:JvmName("background") val background = grayF9FAF9
    @JvmStatic @get:JvmName("primary") val primary = blue0B24FB
    @JvmStatic @get:JvmName("accent") val accent = blue253EFE
    @JvmStatic @get:JvmName("secondary") val secondary = navy11193E
    @JvmStatic @get:JvmName("error") val error = errorRed
    @JvmStatic @get:JvmName("errorBackground") val errorBackground = redFEEBEE
    @JvmStatic @get:JvmName("infoBackground") val infoBackground = blueEBEDFF
    @JvmStatic @get:JvmName("warning") val warning = orangeF6990D
    @JvmStatic @get:JvmName("divider") val divider = grayEDEDED
    @JvmStatic @get:JvmName("handle") val handle = grayC4C4CD
    @JvmStatic @get:JvmName("neutral") val neutral = grayE7E7E7
    @JvmStatic @get:JvmName("placeholder") val placeholder = grayF2F2F2
    @JvmStatic @get:JvmName("onPrimary") val onPrimary = white

    // The account screens' names (the account tab, its rows, coupons and calendar).
    val Black = black
    val White = white
    /** The listing tile's unit price of a discounted product. */
    val Red = errorRed
    /** The product details' tab titles and the line under the tabs. */
    val Text = textPrimary
    val Divider = divider
    /** The shipping info's option names. */
    val Secondary = textSecondary
    /** The return shipping method's "selected" badge. */
    val Primary = primary
    val TextPrimary = textPrimary
    val PrimaryText = textPrimary
    /** Text on light cards (the calendar's titles and events). */
    val Swatch6 = textPrimary
    /** Links in the HTML texts (app/paging's createPagingFlow default link style). */
    val Swatch10 = textPrimary
    /** A day before today in the calendar. */
    val Swatch4 = grayA9A9A9
    /** A day from today on. */
    val Swatch5 = gray171717
    /** Descriptions under the rows' titles. */
    val Swatch23 = gray595959
    /** The cart error screen's texts under its title. */
    val Swatch15 = gray595959
    /** The password reset screen's message above its field. */
    val Swatch12 = errorRed
    val Background = background
    val Surface = surface
    val Accent = accent
    val TextSecondary = textSecondary
    val textTertiary = grayA9A9A9
    /** A row that can't be opened. */
    val Disabled = grayA9A9A9
    val CompactCouponStart = blue253EFE
    val CompactCouponEnd = navy11193E
    /** The loyalty card preview's tiles' outline. */
    val border = grayEDEDED
    /** The basketball match card: its date pill, its texts, a cancelled match. */
    val scoreBackground = grayF2F2F2
    @get:JvmName("matchText") val text = gray171717
    val alert = errorRed
    /** The avatar dialog's texts and handle. */
    val content = black

    // The FAQ's and the profile screens' background; the FAQ's feedback buttons' border (pressed: darker), the comment field's accent, the thank-you text.
    val Swatch3 = background
    /** The colour filters' rows. */
    val Swatch2 = white
    /** The return info's "in a shop" badge. */
    val BadgeBackground = black
    /** The product reviews' "how the rating is calculated" box. */
    val LightGray = grayF2F2F2
    /** The stores map: the search field's placeholder (Gray) and the store sheet's drag handle (MediumGray). */
    val Gray = grayA9A9A9
    val MediumGray = grayC4C4CD
    /** The coupon list's empty-page text. */
    val Swatch28 = gray595959
    val Outline = grayC4C4CD
    val OutlinePressed = gray595959
    val DisabledContent = grayA9A9A9
    val FieldAccent = grayE7E7E7
    val Swatch7 = green01873C
    /** Behind the address list's cards. */
    val ScreenBackground = grayF2F2F2
    /** The checkout's address list's cards, on the screen's grey. */
    val cardBackground = white
    /** The return's pick-up date dialog's drag handle; the time dialog's slots, on its white. */
    val DragHandle = handle
    val ItemBackground = grayF2F2F2
    /** A password rule that the new password meets. */
    val Swatch11 = green01873C

    // The inbox: its background, the "new" banner's gradient and its text.
    @get:JvmName("inboxScreenBackground") val screenBackground = grayF2F2F2
    val textOnAccent = white
    val accentGradientStart = blue253EFE
    val accentGradientEnd = navy11193E

    /** The add-review screen's empty-state description. */
    val Swatch27 = textSecondary

    // The claim screens: their cards carry white text; a selected reason's badge text on its green.
    @get:JvmName("claimCardBackground") val CardBackground = gray262626
    val Swatch21 = gray171717
    /** The claim solution dialog's drag handle. */
    val DialogHandle = handle
    /** The notification benefits sheet's drag handle, and the colours it falls back to where the screen gives none. */
    val DRAG_HANDLE = handle
    val BLACK = black
    val WHITE = white
    /** The reviews info dialog's drag handle. */
    val Handle = handle
    /** The filters dashboard's description; a white swatch's outline. */
    val Swatch25 = gray595959
    @get:JvmName("filtersBorder") val Border = grayEDEDED
    // The coupon groups: a group's description, the empty state's text, the scan button's strip, the refer-a-friend banner.
    val Swatch8 = gray595959
    val Swatch31 = gray595959
    // The ski jumping ranking's podium gradients (the second and third places' pairs).
    val Swatch29 = gray595959
    val Swatch30 = gray595959
    val Swatch32 = gray595959
    val Swatch33 = gray595959
    val ButtonBackground = white
    val BannerBackground = blueEBEDFF
    // The ski jumping result: its text and buttons, a perfect timing's pill.
    val Dark = gray171717
    val Light = white
    val Swatch26 = gray595959
    // The basketball main screen's rounds: a team's colour badge (green, red, blue).
    val Green = green01873C
    val ColorAccentLight = blueD1D9FF
    val TextBlue = blue2087FF
    // The basketball league tabs and the line under the level picker.
    val tabContainer = surface
    val tabContent = textPrimary
    val Swatch14 = divider
    /** The card's gallery: a video's cover while it loads and its play button's background. */
    val Gray20 = grayE7E7E7
    /** The delivery points' texts and tab indicators (the section number in black, as its badge draws it). */
    val Default = black
}
