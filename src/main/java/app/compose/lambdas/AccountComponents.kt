/*
 * Builds Jetpack Compose pieces for an account screen: menu rows, a user header, loyalty level
 * cards and coupon cards. It also has mappers that turn Coupon and PromotionalActivity data into
 * CouponUiModel. Data flows one way: callers pass plain values and click lambdas, no composable
 * here keeps remembered state, and taps leave only through those lambdas. LoyaltyLevelCard hands
 * the same banned and activated flags to LoyaltyLevelActions, LoyaltyLevelDescription and
 * LoyaltyProgress, which each use them to decide what to show. The toUiModel mappers feed
 * CouponCard, CompactCoupon and CouponDetail, where the availability, date and single-use fields
 * drive dimming, clickability and the choice of label.
 */
package app.compose.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.AppButton
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.data.api.models.PromotionalActivityType
import com.renneno.ecommerce.ui.common.utils.stringValue
import com.renneno.ecommerce.ui.modules.account.composables.CouponTheme
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import formatting.formatDate
import formatting.toAnnotatedString
import images.RemoteImage
import java.time.LocalDate
import java.time.ZonedDateTime
import loyalty.LoyaltyCardButton
import pl.com.renneno.ecommerce.R
import strings.capitalized
import theme.AppColors
import theme.AppTextStyles

/**
 * Draws a full-width white menu row with a label and a right arrow. The bottom padding comes
 * before background and clickable, so the 8dp gap below each row is neither white nor tappable.
 * The inner padding comes after clickable, so taps on the padded area still reach onClick.
 */
@Composable
fun ArrowRow(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth()
            .background(AppColors.White, RectangleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the label all the width left after the spacer and icon, so long text
        // wraps instead of pushing the arrow off the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The 2dp padding sits inside the 16dp size, so the arrow itself is drawn at 12dp.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.CenterVertically)
                .padding(2.dp),
            tint = AppColors.Black,
        )
    }
}

/**
 * Draws a white row with an optional leading icon, a bold title, an optional caption and a
 * chevron. isSelected decides both whether the row is tappable and whether title and chevron are
 * black or greyed. isExpanded only decides whether a divider is drawn above the content; the
 * content itself is drawn either way.
 */
@Composable
fun ExpandableRow(
    text: String,
    onClick: () -> Unit,
    icon: Int? = null,
    description: String? = null,
    isExpanded: Boolean = true,
    isSelected: Boolean = true,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White, RectangleShape)
            .let { if (isSelected) it.then(Modifier.clickable(onClick = onClick)) else it }
    ) {
        if (isExpanded) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = Color(0xFFE2E2E2),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When icon is null, neither the icon nor its 8dp spacer is composed, so the text
            // starts right at the 16dp padding.
            icon?.let {
                Icon(
                    painterResource(it),
                    modifier = Modifier.size(24.dp),
                    tint = AppColors.Black,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            // Weight 1f gives the text column all the remaining width, which keeps the chevron
            // pinned to the end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
            ) {
                Text(
                    text = text,
                    color = if (isSelected) AppColors.Black else AppColors.Disabled,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                )
                // A null description adds no second line and no extra height.
                description?.let {
                    Text(
                        text = it,
                        color = AppColors.Swatch23,
                        style = AppTextStyles.captionText,
                    )
                }
            }
            // The down chevron is turned by -90 degrees so it points toward the end of the row;
            // StickersMenuItem uses the same drawable and rotation.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically)
                    .rotate(-90f),
                tint = if (isSelected) AppColors.Black else AppColors.Disabled,
            )
        }
    }
}

/**
 * Card shown to guests. It uses the same clip, gradient, border and padding as LoyaltyLevelCard,
 * so the two cards match. The arrow button is the only tap target, and the points section under it
 * takes no input.
 */
@Composable
fun GuestLoyaltyCard(onArrowButtonClick: () -> Unit) {
    // Clip comes first so the gradient is cut to the rounded shape; the border is drawn with its
    // own copy of the same 12dp shape.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.horizontalGradient(listOf(Color(0x334FBAF0), Color(0x33212D96))))
            .border(1.dp, AppColors.White.copy(alpha = 0.15f), RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 24.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = stringResource(R.string.loyalty_program_level_card_description_guest).toAnnotatedString(),
                modifier = Modifier.weight(1f),
                color = AppColors.White,
                style = AppTextStyles.captionText,
            )
            // Weight on the text plus this fixed gap keeps at least 24dp between the description
            // and the arrow button.
            Spacer(modifier = Modifier.width(24.dp))
            ClickableSurface(onClick = onArrowButtonClick)
        }
        Spacer(modifier = Modifier.height(16.dp))
        LoyaltyPointsSection()
    }
}

/**
 * Shows the text upper-cased as a bold heading. The caller's modifier is applied before the
 * padding, so anything the caller adds, such as a background, covers the padded area too.
 */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier.padding(16.dp).fillMaxWidth(),
        text = text.uppercase(),
        color = AppColors.Black,
        style = AppTextStyles.headingPrimary.copy(fontWeight = FontWeight.SemiBold),
    )
}

/**
 * Loyalty card for signed-in users, built from LoyaltyLevelActions, LoyaltyLevelDescription and,
 * when allowed, LoyaltyProgress. All three parts read the same isUserBanned and isLoyaltyActivated
 * flags, so the header, text and bar always agree on the user's state.
 */
@Composable
fun LoyaltyLevelCard(
    points: Int,
    range: Int,
    level: LoyaltyLevel?,
    nextLevel: LoyaltyLevel,
    completedLevel: LoyaltyLevel,
    storeCode: String,
    isLoyaltyActivated: Boolean,
    isUserBanned: Boolean,
    onMoreClick: () -> Unit,
    onActivateClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.horizontalGradient(listOf(Color(0x334FBAF0), Color(0x33212D96))))
            .border(1.dp, AppColors.White.copy(alpha = 0.15f), RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 24.dp),
    ) {
        LoyaltyLevelActions(
            level = level,
            isUserBanned = isUserBanned,
            isLoyaltyActivated = isLoyaltyActivated,
            onMoreButtonClick = onMoreClick,
            onActivateButtonClick = onActivateClick,
        )
        // The gap is 10dp when the level header is shown (activated and not banned) and 16dp
        // otherwise; for example a banned user gets 16dp.
        Spacer(modifier = Modifier.height(if (!isUserBanned && isLoyaltyActivated) 10.dp else 16.dp))
        // The description's points placeholder is filled from range, while LoyaltyProgress below
        // receives both points and range.
        LoyaltyLevelDescription(
            level = level,
            nextLevel = nextLevel,
            completedLevel = completedLevel,
            storeCode = storeCode,
            isUserBanned = isUserBanned,
            isLoyaltyActivated = isLoyaltyActivated,
            points = range,
        )
        // The bar needs all three conditions. An activated user with a null level still gets a
        // description but no progress bar.
        if (!isUserBanned && isLoyaltyActivated && level != null) {
            Spacer(modifier = Modifier.height(10.dp))
            LoyaltyProgress(points, range, level)
        }
    }
}

/**
 * Fixed stickers entry with the same row layout as ExpandableRow, but with a 44dp image, no
 * divider, fixed strings, and it is always tappable with a black chevron.
 */
@Composable
fun StickersMenuItem(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White, RectangleShape)
            .clickable(onClick = onClick),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_stickers_border),
                contentDescription = null,
                modifier = Modifier.size(44.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
            ) {
                Text(
                    text = stringResource(R.string.account_stickers_menu_title),
                    color = AppColors.Black,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                )
                Text(
                    text = stringResource(R.string.account_stickers_menu_description),
                    color = AppColors.Swatch23,
                    style = AppTextStyles.captionText,
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically)
                    .rotate(-90f),
                tint = AppColors.Black,
            )
        }
    }
}

/**
 * Header row with the avatar on the left and either a login prompt or a greeting filling the rest.
 * isUserGuest decides the branch, so a guest never sees the greeting or the loyalty card button,
 * even when isLoyaltyActive is true.
 */
@Composable
fun UserInfoHeader(
    avatarUrl: String?,
    name: String?,
    isUserGuest: Boolean,
    isLoyaltyActive: Boolean,
    onEditAvatarClick: () -> Unit,
    onLoginClick: () -> Unit,
    onLoyaltyCardClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
    ) {
        // A null avatarUrl falls back to the bundled default avatar. Only the remote image is
        // cropped to fill the 88dp square and clipped to rounded corners.
        if (avatarUrl != null) {
            RemoteImage(
                url = avatarUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(88.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.img_default_avatar),
                contentDescription = null,
                modifier = Modifier.size(88.dp),
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // Both branches get weight 1f so they fill the width left after the avatar and the 16dp
        // gap.
        if (isUserGuest) {
            LoginPrompt(onClick = onLoginClick, modifier = Modifier.weight(1f))
        } else {
            UserGreeting(
                name = name,
                isLoyaltyActive = isLoyaltyActive,
                onEditAvatarClick = onEditAvatarClick,
                onLoyaltyCardClick = onLoyaltyCardClick,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Draws a 40dp circle outline with the arrow rotated -45 degrees so it points diagonally. tint
 * colours both the ring and the arrow. It has no click handling of its own; ClickableSurface and
 * the coupon cards wrap it.
 */
@Composable
fun ArrowIcon(modifier: Modifier = Modifier, tint: Color = AppColors.White) {
    Box(
        modifier = modifier
            .size(40.dp)
            .border(1.dp, tint, CircleShape),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .rotate(-45f)
                .align(Alignment.Center),
            tint = tint,
        )
    }
}

/**
 * Icon button showing ArrowIcon. ArrowIcon is called with its default white tint, so changing the
 * content colour in colors does not recolour the arrow.
 */
@Composable
fun ClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(contentColor = AppColors.White),
) {
    // Lets the button keep its own size instead of the minimum touch target.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // Inside the provider the button is no longer padded up to the minimum touch size, so its
        // tap area is only as large as the button itself.
        IconButton(
            onClick = onClick,
            modifier = modifier,
            colors = colors,
        ) {
            ArrowIcon()
        }
    }
}

/**
 * Coupon card whose look follows coupon.isAvailable. An unavailable coupon is dimmed, shows a lock
 * on top and cannot be tapped. The caller's modifier goes on the inner Column, not on the clipping
 * Box, so sizes the caller sets apply to the card body.
 */
@Composable
fun CouponCard(coupon: CouponUiModel, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    val isAvailable = coupon.isAvailable
    val validFrom = coupon.validFrom
    val validTo = coupon.validTo
    val description = coupon.description
    val theme = coupon.theme
    Box(
        modifier = Modifier.clip(RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Modifier order matters here. The graphicsLayer sits before background and border, so the
        // gradient, border and text all fade together. clickable sits after the border and before
        // the padding, so the whole card including its padding reacts, and only when onClick is
        // given and the coupon is available.
        Column(
            modifier = modifier
                // Coupons that are not available yet are drawn dimmed.
                .let { if (!isAvailable) it.graphicsLayer { alpha = 0.5f } else it }
                .background(
                    Brush.horizontalGradient(listOf(theme.startColor, theme.endColor)),
                    RoundedCornerShape(8.dp),
                )
                .border(1.dp, Color(0xFFB6C9E6), RoundedCornerShape(8.dp))
                .let { if (onClick != null && isAvailable) it.then(Modifier.clickable(onClick = onClick)) else it }
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The header is resolved inside composition and then upper-cased.
                Text(
                    text = coupon.header.resolveComposable().uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.White,
                    style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.SemiBold),
                )
                // An empty description drops both the text and its 8dp spacer.
                if (description.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = description.toAnnotatedString(),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.White,
                        style = AppTextStyles.bodyMedium,
                    )
                }
                // At most one validity line is shown, picked in this order: single-use text, then
                // the end date, then the start date. For example, a single-use coupon that also
                // has a validTo shows only the single-use line, and a coupon with neither flag nor
                // dates shows no line at all.
                if (coupon.isSingleUse) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.coupon_single_use),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.White,
                        style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
                    )
                } else if (validTo != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // Mini-game activities use the "active to" wording instead of "valid to"; both
                    // format the date as dd.MM.yyyy.
                    Text(
                        text = stringResource(
                            if (coupon.isMiniGameActivity) R.string.coupon_promotion_active_to
                            else R.string.coupon_valid_to,
                            validTo.formatDate("dd.MM.yyyy")
                        ).toAnnotatedString(),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.White,
                        style = AppTextStyles.bodyMedium,
                    )
                } else if (validFrom != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.coupon_valid_from, validFrom.formatDate("dd.MM.yyyy"))
                            .toAnnotatedString(),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.White,
                        style = AppTextStyles.bodyMedium,
                    )
                }
            }
            // With SpaceBetween, any height beyond the content goes between the text block and the
            // logo row, which keeps the logo row at the bottom.
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Image(
                    painter = painterResource(R.drawable.img_4f_team_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(92.dp, 12.dp)
                        .align(Alignment.Bottom),
                )
                Spacer(modifier = Modifier.weight(1f))
                // The arrow appears only when the card can really be tapped. Otherwise a 40dp
                // spacer, the same size as ArrowIcon, keeps the row height and the logo position
                // the same.
                if (isAvailable && onClick != null) {
                    ArrowIcon()
                } else {
                    Spacer(modifier = Modifier.size(40.dp))
                }
            }
        }
        // The lock is a sibling of the dimmed Column inside the Box. It is drawn on top, centred
        // by contentAlignment, and at full opacity.
        if (!isAvailable) {
            Icon(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = AppColors.White,
            )
        }
    }
}

/**
 * Picks one description string; the branches are checked in order and the first match wins. Once
 * loyalty is activated, the two score comparisons cover every case left after the elite checks. So
 * the inactive text is reached only when loyalty is not activated and the user is not banned.
 */
@Composable
fun LoyaltyLevelDescription(
    level: LoyaltyLevel?,
    nextLevel: LoyaltyLevel,
    completedLevel: LoyaltyLevel,
    storeCode: String,
    isUserBanned: Boolean,
    isLoyaltyActivated: Boolean,
    points: Int,
) {
    // A null level counts as score 0. With level null and completedLevel.score 0, the check 0 <= 0
    // picks the regular description.
    val levelScore = level?.score ?: 0
    val description = when {
        // Banned is checked first, so a banned user sees the banned text even when loyalty is
        // activated.
        isUserBanned -> stringResource(R.string.loyalty_program_level_card_description_banned)
        isLoyaltyActivated && level == LoyaltyLevel.ELITE_2 -> {
            stringResource(R.string.loyalty_program_level_card_description_elite2)
        }

        isLoyaltyActivated && level == LoyaltyLevel.ELITE -> {
            stringResource(R.string.loyalty_program_level_card_description_elite, points)
        }

        // Regular case, e.g. levelScore 2 and completedLevel.score 1: the text is filled with
        // points, the next level's upper-cased name and the points that level requires for
        // storeCode.
        isLoyaltyActivated && completedLevel.score <= levelScore -> {
            stringResource(
                R.string.loyalty_program_level_card_description,
                points,
                nextLevel.displayName.uppercase(),
                nextLevel.requiredPoints(storeCode).toString()
            )
        }

        // Case where completedLevel is above the current level, e.g. completed 3 against level 2:
        // this variant leaves out the required points.
        isLoyaltyActivated && completedLevel.score > levelScore -> {
            stringResource(
                R.string.loyalty_program_level_card_description_completed,
                points,
                nextLevel.displayName.uppercase(),
            )
        }

        else -> stringResource(R.string.loyalty_program_level_card_description_inactive)
    }
    Text(
        text = description.toAnnotatedString(),
        color = AppColors.White,
        style = AppTextStyles.captionText,
    )
}

/**
 * Guest prompt: the text takes the width left after the primary login button, which calls onClick.
 */
@Composable
fun LoginPrompt(onClick: () -> Unit, modifier: Modifier) {
    Row(modifier = modifier) {
        Text(
            text = stringResource(R.string.account_user_info_login_suggestion).toAnnotatedString(),
            modifier = Modifier.weight(1f),
            color = AppColors.White,
            style = AppTextStyles.bodyMedium,
        )
        AppButton(
            text = stringResource(R.string.general_login),
            onClick = onClick,
            shape = CircleShape,
            textStyle = AppTextStyles.bodyMedium,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            isPrimary = true,
        )
    }
}

/**
 * Fixed placeholder used by GuestLoyaltyCard. It takes no input, shows a hard-coded "0/499" and an
 * unfilled grey bar, so it looks the same for every guest.
 */
@Composable
fun LoyaltyPointsSection() {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = stringResource(R.string.loyalty_program_level_card_points_label),
                modifier = Modifier.weight(1f),
                color = Color(0xFF797B8C),
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            Text(
                text = stringResource(R.string.loyalty_program_level_card_points, "0/499"),
                color = Color(0xFF797B8C),
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_loyalty_level_inactive),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The bar is one grey box. Clipping to CircleShape rounds it, so the RectangleShape
            // background still shows as a pill.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .align(Alignment.CenterVertically)
                    .clip(CircleShape)
                    .background(Color(0xFF797B8C), RectangleShape)
                    .border(1.dp, Color(0xFF74757C), CircleShape),
            )
        }
    }
}

/**
 * Header row of the loyalty card, with three states. Active and not banned shows the level name,
 * logo and a More button. Not activated and not banned shows the logo and an Activate button.
 * Banned shows the logo alone.
 */
@Composable
fun LoyaltyLevelActions(
    level: LoyaltyLevel?,
    isUserBanned: Boolean,
    isLoyaltyActivated: Boolean,
    onMoreButtonClick: () -> Unit,
    onActivateButtonClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        if (!isUserBanned && isLoyaltyActivated) {
            // When loyalty is active but level is null, nothing is composed and the row stays
            // empty.
            if (level != null) {
                Column {
                    Text(
                        text = stringResource(
                            R.string.loyalty_program_level_card_level_header,
                            level.displayName.capitalized()
                        ).toAnnotatedString(),
                        color = AppColors.White,
                        fontSize = 12.sp,
                        fontFamily = AppTextStyles.fontFamily,
                        lineHeight = 16.sp,
                    )
                    Spacer(modifier = Modifier.height(7.dp))
                    Image(
                        painter = painterResource(R.drawable.img_4f_team_logo),
                        contentDescription = null,
                        modifier = Modifier.size(91.dp, 12.dp),
                    )
                }
                // The weighted spacer pushes the More button to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                AppButton(
                    text = stringResource(R.string.general_more),
                    onClick = onMoreButtonClick,
                    shape = CircleShape,
                    backgroundColor = Color.Transparent,
                    contentColor = AppColors.White,
                    textStyle = AppTextStyles.bodyMedium,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
                )
            }
        } else {
            Image(
                painter = painterResource(R.drawable.img_4f_team_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(91.dp, 12.dp)
                    .align(Alignment.CenterVertically),
            )
            // Checked inside the else branch, so only a user who is neither banned nor activated
            // gets the Activate button.
            if (!isLoyaltyActivated && !isUserBanned) {
                Spacer(modifier = Modifier.weight(1f))
                AppButton(
                    text = stringResource(R.string.loyalty_program_level_card_activate),
                    onClick = onActivateButtonClick,
                    shape = CircleShape,
                    backgroundColor = Color.Transparent,
                    contentColor = AppColors.White,
                    textStyle = AppTextStyles.bodyMedium,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
                )
            }
        }
    }
}

/**
 * Points header and progress bar for one level. ELITE_2 gets only the level icon and a large
 * points figure, with no bar. Every other level gets a points fraction and a filled bar.
 */
@Composable
fun LoyaltyProgress(points: Int, range: Int, level: LoyaltyLevel) {
    if (level == LoyaltyLevel.ELITE_2) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Image(
                painter = painterResource(level.iconRes),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.loyalty_program_level_card_points, points),
                color = AppColors.White,
                fontSize = 34.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = (-0.4).sp,
            )
        }
    } else {
        // Because total is points + range, levelPoints works out to 500 - range, so the fill
        // depends only on range. Example: points 1200 and range 300 give total 1500 and
        // levelPoints 1200 - 1000 = 200, so progress is 200/499, about 0.40.
        val total = points + range
        // Points gathered within the current 500-point step.
        val levelPoints = (points - (total - 500)).toFloat()
        // coerceIn keeps the fill within bounds. If range is above 500, levelPoints is negative
        // and the bar is empty. If range is 1 or less, the ratio is at least 1 and the bar is
        // full.
        val progress = (levelPoints / 499).coerceIn(0f, 1f)
        // ELITE shows the points within the step, such as "200/499" in the example above. Other
        // levels show points against total - 1, such as "1200/1499".
        val text = if (level == LoyaltyLevel.ELITE) {
            "${levelPoints.toInt()}/499"
        } else {
            "$points/${total - 1}"
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(R.string.loyalty_program_level_card_points_label),
                    modifier = Modifier.weight(1f),
                    color = AppColors.White,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                )
                Text(
                    text = stringResource(R.string.loyalty_program_level_card_points, text),
                    color = AppColors.White,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Image(
                    painter = painterResource(level.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Track and fill are stacked in one Box clipped to a circle. The light track with
                // its half-white border is drawn first, then the level's gradient fill on top at a
                // width fraction of progress; progress 0 gives a fill of zero width.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                        .align(Alignment.CenterVertically)
                        .clip(CircleShape),
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(0xFFE0DCDA), RectangleShape)
                            .border(1.dp, AppColors.White.copy(alpha = 0.5f), CircleShape),
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(progress)
                            .fillMaxHeight()
                            .background(Brush.verticalGradient(level.gradientColors), CircleShape),
                    )
                }
            }
        }
    }
}

/**
 * Greeting block for signed-in users. The text column takes the remaining width, and the loyalty
 * card button follows it only when isLoyaltyActive is true.
 */
@Composable
fun UserGreeting(
    name: String?,
    isLoyaltyActive: Boolean,
    onEditAvatarClick: () -> Unit,
    onLoyaltyCardClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // A null, empty or whitespace-only name uses the greeting without a name, so the name
            // slot is never filled with blanks.
            Text(
                text = if (!name.isNullOrBlank()) stringResource(
                    R.string.account_user_info_greetings,
                    name
                ) else stringResource(R.string.account_user_info_greetings_no_name),
                color = AppColors.White,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            // Only this underlined label is tappable; it calls onEditAvatarClick.
            Text(
                text = stringResource(R.string.avatar_dialog_title_edit),
                modifier = Modifier.clickable(onClick = onEditAvatarClick),
                color = AppColors.White.copy(alpha = 0.8f),
                fontSize = 14.sp,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
                textDecoration = TextDecoration.Underline,
                lineHeight = 20.sp,
            )
        }
        if (isLoyaltyActive) {
            LoyaltyCardButton(onClick = onLoyaltyCardClick)
        }
    }
}

/**
 * Smaller coupon tile. Unlike CouponCard it ignores coupon.isAvailable: there is no dimming and no
 * lock, it is tappable whenever onClick is given, and the arrow is always shown. Its background is
 * a fixed vertical gradient from AppColors instead of the coupon's theme colours.
 */
@Composable
fun CompactCoupon(coupon: CouponUiModel, modifier: Modifier = Modifier, onClick: (() -> Unit)?) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(listOf(AppColors.CompactCouponStart, AppColors.CompactCouponEnd)),
                RoundedCornerShape(8.dp),
            )
            .let { if (onClick != null) it.then(Modifier.clickable(onClick = onClick)) else it }
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = coupon.header.resolveComposable().uppercase(),
            color = AppColors.White,
            style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.SemiBold),
        )
        // An empty description drops both the centred text and its 8dp spacer.
        if (coupon.description.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = coupon.description.toAnnotatedString(),
                color = AppColors.White,
                textAlign = TextAlign.Center,
                style = AppTextStyles.bodyMedium,
            )
        }
        // The fixed spacer keeps at least 8dp above the arrow. The weighted spacer takes any extra
        // height the caller gives, so the arrow sits at the bottom.
        Spacer(modifier = Modifier.height(8.dp))
        Spacer(modifier = Modifier.weight(1f))
        ArrowIcon()
    }
}

/**
 * Large coupon view with two separate availability inputs. coupon.isAvailable drives dimming, the
 * lock and clickability the same way as in CouponCard. The isAvailable parameter only decides
 * whether a check mark appears inside the circle.
 */
@Composable
fun CouponDetail(
    coupon: CouponUiModel,
    isAvailable: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val isCouponAvailable = coupon.isAvailable
    val validFrom = coupon.validFrom
    val validTo = coupon.validTo
    val theme = coupon.theme
    Box(
        modifier = Modifier.clip(RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = modifier
                // Coupons that are not available yet are drawn dimmed.
                .let { if (!isCouponAvailable) it.graphicsLayer { alpha = 0.5f } else it }
                .background(
                    Brush.horizontalGradient(listOf(theme.startColor, theme.endColor)),
                    RoundedCornerShape(8.dp),
                )
                .border(1.dp, Color(0xFFB6C9E6), RoundedCornerShape(8.dp))
                .let {
                    if (onClick != null && isCouponAvailable) it.then(Modifier.clickable(onClick = onClick)) else it
                }
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = coupon.header.resolveComposable().uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.White,
                    style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.SemiBold),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Unlike CouponCard, the description and its spacer are always composed, even when
                // the text is empty.
                Text(
                    text = coupon.description.toAnnotatedString(),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.White,
                    style = AppTextStyles.bodyMedium,
                )
                // The end date wins over the start date, and it always uses the "valid to" wording
                // here, with no mini-game variant.
                if (validTo != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.coupon_valid_to, validTo.formatDate("dd.MM.yyyy"))
                            .toAnnotatedString(),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.White,
                        style = AppTextStyles.bodyMedium,
                    )
                } else if (validFrom != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.coupon_valid_from, validFrom.formatDate("dd.MM.yyyy"))
                            .toAnnotatedString(),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.White,
                        style = AppTextStyles.bodyMedium,
                    )
                }
                // Checked separately from the dates, so a single-use coupon can show a date line
                // and the single-use line together.
                if (coupon.isSingleUse) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.coupon_single_use),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.White,
                        style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Image(
                    painter = painterResource(R.drawable.img_4f_team_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(92.dp, 12.dp)
                        .align(Alignment.Bottom),
                )
                Spacer(modifier = Modifier.weight(1f))
                // The 40dp ring is drawn in every case; with isAvailable false it stays empty.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .border(1.dp, AppColors.White, CircleShape),
                ) {
                    if (isAvailable) {
                        Icon(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.Center),
                            tint = AppColors.White,
                        )
                    }
                }
            }
        }
        if (!isCouponAvailable) {
            Icon(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = AppColors.White,
            )
        }
    }
}

/**
 * Footer with the app logo and a version line. The year comes from the device clock through
 * LocalDate.now() on each composition, and it is formatted together with a fixed version string.
 */
@Composable
fun VersionRow() {
    val currentYear = LocalDate.now().year
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_dashboard_logo),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.CenterHorizontally),
            tint = AppColors.Black,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.settings_version, "2.91.1174", currentYear),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppColors.Black,
            style = AppTextStyles.captionText,
        )
    }
}

/**
 * Converts server coupon model to displayed coupon model.
 */
fun Coupon.toUiModel(): CouponUiModel {
    // Maps couponTheme 1, 2 and 3 to LOW, MEDIUM and HIGH, and any other value to SPECIAL. The
    // header is built from an empty string when the pool or its label is missing.
    // isWithLoyaltyCard is true only when the flag is exactly true, so null gives false.
    // Single-use, promotional and mini-game flags are always false for plain coupons.
    return CouponUiModel(
        id = id,
        theme = when (couponTheme) {
            1 -> CouponTheme.LOW
            2 -> CouponTheme.MEDIUM
            3 -> CouponTheme.HIGH
            else -> CouponTheme.SPECIAL
        },
        header = couponPool?.label.orEmpty().stringValue(),
        description = description.orEmpty(),
        validTo = validTo,
        validFrom = validFrom,
        isAvailable = isActive(),
        isSingleUse = false,
        isWithLoyaltyCard = couponPool?.useWithLoyaltyCardOnly == true,
        isPromotionalActivity = false,
        isMiniGameActivity = false,
    )
}

/**
 * A coupon is active when validFrom is unset or not after now and isTemporary is not true; null
 * counts as not temporary. Example: a validFrom of tomorrow gives false, so CouponCard dims and
 * locks the coupon. Only the start date is compared here.
 */
fun Coupon.isActive(): Boolean =
    validFrom.let { it == null || it <= ZonedDateTime.now() } && isTemporary != true

/**
 * Converts a promotional activity to a displayed coupon model.
 */
fun PromotionalActivity.toUiModel(): CouponUiModel {
    // Promotional activities always use the SPECIAL theme, are always available and never require
    // the loyalty card. isSingleUse is true only when isOneTime is exactly true.
    return CouponUiModel(
        id = id,
        theme = CouponTheme.SPECIAL,
        header = when (type) {
            // The four per-item and only-once types use the activity name as header. Any other
            // type gets a header from the points string with points filled in, built by the
            // non-Compose helper. The helper is fully qualified because the unqualified name would
            // resolve to the imported Compose stringResource.
            PromotionalActivityType.PRODUCTS_PER_ITEM,
            PromotionalActivityType.CATEGORY_PER_ITEM,
            PromotionalActivityType.PRODUCTS_ONLY_ONCE,
            PromotionalActivityType.CATEGORY_ONLY_ONCE -> name.orEmpty().stringValue()

            else -> com.renneno.ecommerce.ui.common.utils.stringResource(
                R.string.loyalty_program_level_card_points, points.toString()
            )
        },
        description = mobileDescription.orEmpty(),
        validTo = activeTo.takeIf {
            // The same four types as the header branch keep activeTo; every other type gets null.
            // Adding a type to one list without the other would split header and date handling.
            type in listOf(
                PromotionalActivityType.PRODUCTS_PER_ITEM,
                PromotionalActivityType.CATEGORY_PER_ITEM,
                PromotionalActivityType.PRODUCTS_ONLY_ONCE,
                PromotionalActivityType.CATEGORY_ONLY_ONCE
            )
        },
        validFrom = null,
        isAvailable = true,
        isSingleUse = isOneTime == true,
        isWithLoyaltyCard = false,
        isPromotionalActivity = true,
        isMiniGameActivity = type == PromotionalActivityType.PLAY_SKI_JUMP_GAME,
    )
}
