/*
 * Draws loyalty card templates as Compose cards and converts API templates into the UI model those
 * cards read. cardPreview and selectableCard lay out the same card body: a gradient from the
 * template's two colours, a header from cardHeader, an optional image, a discount line, a sample
 * barcode and the card number. selectableCard also handles taps, dims unavailable templates and
 * overlays a lock icon on them. cardHeader's nullable isSelected sets the mode: null shows no
 * marker, false shows an empty circle and true shows a check. toUiModel turns a template's kind
 * and subgenus into a LoyaltyCardTemplateType, falling back to BASIC.
 */
package app.ui.loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.layout.ImageView
import theme.AppColors
import theme.AppTextStyles
import app.ui.theme.gradientBrush
import app.util.parseColor
import app.util.toAnnotatedText
import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplate
import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplateKind
import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplateSubgenus
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateType
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import pl.com.renneno.ecommerce.R

/**
 * Fixed military template with a dark grey gradient and no image, so cards built from it skip the
 * image block and show the military logo and a 10% discount.
 */
val militaryTemplate = LoyaltyCardTemplateUiModel(
    id = 1,
    gradientColor1 = Color(0xFF2E2E2E),
    gradientColor2 = Color(0xFF1A1A1A),
    name = "Military",
    type = LoyaltyCardTemplateType.MILITARY,
    image = null,
    isAvailable = true
)

/**
 * Only isSelected == false uses the plain card-name string; both null (preview) and true use the
 * selected-card-name string, so the preview reads the same as a selected card apart from the
 * marker.
 */
@Composable
fun cardHeader(
    name: String,
    isTeam: Boolean,
    isMilitary: Boolean,
    isSelected: Boolean?
) = Row(
    modifier = Modifier
        .fillMaxWidth()
) {
    Column {
        Text(
            text = stringResource(
                if (isSelected == false) R.string.loyalty_card_personalization_card_name
                else R.string.loyalty_card_personalization_selected_card_name,
                name
            ).toAnnotatedText(),
            color = AppColors.onCard,
            style = AppTextStyles.body
        )

        // Military is tested before team, so a template flagged as both shows only the military
        // logo; each logo has its own size and top spacing.
        if (isMilitary) {
            Spacer(modifier = Modifier.height(5.dp))
            Image(
                painter = painterResource(R.drawable.img_4f_team_military_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(150.dp, 14.dp)
            )
        } else if (isTeam) {
            Spacer(modifier = Modifier.height(7.dp))
            Image(
                painter = painterResource(R.drawable.img_4f_team_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(91.dp, 12.dp)
            )
        } else {
            Spacer(modifier = Modifier.height(2.dp))
            Image(
                painter = painterResource(R.drawable.ic_dashboard_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp, 24.dp)
            )
        }
    }

    // The weighted spacer takes the remaining row width, pushing the selection marker to the right
    // edge.
    Spacer(modifier = Modifier.weight(1f))

    // When isSelected is null neither branch runs, so the header has no marker at all.
    if (isSelected == true) {
        Icon(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .border(1.dp, Color(0xFF83DF39), CircleShape)
                .padding(8.dp),
            tint = Color(0xFF83DF39)
        )
    } else if (isSelected == false) {
        // Empty circle marking a card that can be selected
        Box(
            modifier = Modifier
                .size(40.dp)
                .border(1.dp, AppColors.onCard, CircleShape)
        )
    }
}

/**
 * Passes isSelected = null to cardHeader, so the preview never shows a selection marker; a null
 * CardNumber shows an empty line.
 */
@Composable
fun cardPreview(
    selectedLoyaltyCardTemplate: LoyaltyCardTemplateUiModel,
    CardNumber: String?,
) = Column(
    modifier = Modifier
        .clip(RoundedCornerShape(12.dp))
        .background(
            gradientBrush(
                listOf(selectedLoyaltyCardTemplate.gradientColor1, selectedLoyaltyCardTemplate.gradientColor2)
            )
        )
        .border(1.dp, AppColors.onCard.copy(alpha = 0.15f), RoundedCornerShape(12.dp))
        .fillMaxWidth()
        .padding(24.dp)
) {
    val isMilitary = selectedLoyaltyCardTemplate.type == LoyaltyCardTemplateType.MILITARY
    cardHeader(
        name = selectedLoyaltyCardTemplate.name,
        isTeam = selectedLoyaltyCardTemplate.type.isTeam,
        isMilitary = isMilitary,
        isSelected = null
    )

    Spacer(modifier = Modifier.height(16.dp))
    // A null or blank image URL skips both the image and its spacer, leaving a single 16dp gap
    // above the discount text.
    selectedLoyaltyCardTemplate.image?.let { imageUrl ->
        if (imageUrl.isNotBlank()) {
            ImageView(
                imageUrl = imageUrl,
                modifier = Modifier
                    .height(100.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // Fixed discounts for the special card types, otherwise the level's discount
    val discountPercentage = when (selectedLoyaltyCardTemplate.type) {
        // For example, a STUDENT template shows 20% whatever its level, while a type whose level
        // is null shows 5%.
        LoyaltyCardTemplateType.MILITARY -> 10
        LoyaltyCardTemplateType.STUDENT -> 20
        else -> selectedLoyaltyCardTemplate.type.level?.discountPercentage ?: 5
    }

    Text(
        text = stringResource(
            R.string.loyalty_program_card_preview_discount_info,
            discountPercentage
        ).toAnnotatedText(),
        modifier = Modifier
            .fillMaxWidth(),
        color = AppColors.onCard,
        style = AppTextStyles.body
    )

    Spacer(modifier = Modifier.height(16.dp))

    // The barcode is a fixed sample drawable, not built from the card number; FillBounds stretches
    // it to full width at 56dp height.
    Image(
        painter = painterResource(R.drawable.img_sample_barcode),
        contentDescription = null,
        modifier = Modifier
            .background(AppColors.onCard, RoundedCornerShape(8.dp))
            .padding(4.dp)
            .height(56.dp)
            .fillMaxWidth(),
        contentScale = ContentScale.FillBounds
    )

    Spacer(modifier = Modifier.height(8.dp))

    // The Text is still laid out when the number is null, so the card keeps the same height with
    // or without a number.
    Text(
        text = CardNumber ?: "",
        modifier = Modifier
            .fillMaxWidth(),
        color = AppColors.onCard,
        textAlign = TextAlign.Center,
        style = AppTextStyles.caption.copy(fontWeight = FontWeight.Bold)
    )
}

/**
 * Clipping comes before the click modifier, so the touch ripple follows the rounded corners;
 * unavailable templates get no click handler, so taps on them do nothing.
 */
@Composable
fun selectableCard(
    cardTemplate: LoyaltyCardTemplateUiModel,
    currentCardNumberText: String?,
    isSelected: Boolean,
    onClick: () -> Unit
) = Box(
    modifier = Modifier
        .clip(RoundedCornerShape(12.dp))
        .then(if (cardTemplate.isAvailable) Modifier.clickable(onClick = onClick) else Modifier)
) {
    // Half alpha is applied only to this Column, so the lock icon, a sibling in the Box, stays
    // fully opaque on top of the dimmed card.
    Column(
        modifier = Modifier
            .background(gradientBrush(listOf(cardTemplate.gradientColor1, cardTemplate.gradientColor2)))
            .border(1.dp, AppColors.onCard.copy(alpha = 0.15f), RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .padding(24.dp)
            .then(if (!cardTemplate.isAvailable) Modifier.graphicsLayer { alpha = 0.5f } else Modifier)
    ) {
        val isMilitary = cardTemplate.type == LoyaltyCardTemplateType.MILITARY
        // isSelected is a non-null Boolean here, so each selectable card always shows either the
        // check or the empty circle.
        cardHeader(
            name = cardTemplate.name,
            isTeam = cardTemplate.type.isTeam,
            isMilitary = isMilitary,
            isSelected = isSelected
        )

        Spacer(modifier = Modifier.height(16.dp))
        cardTemplate.image?.let { imageUrl ->
            if (imageUrl.isNotBlank()) {
                ImageView(
                    imageUrl = imageUrl,
                    modifier = Modifier
                        .height(100.dp)
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // Fixed discounts for the special card types, otherwise the level's discount
        val discountPercentage = when (cardTemplate.type) {
            LoyaltyCardTemplateType.MILITARY -> 10
            LoyaltyCardTemplateType.STUDENT -> 20
            else -> cardTemplate.type.level?.discountPercentage ?: 5
        }

        Text(
            text = stringResource(
                R.string.loyalty_program_card_preview_discount_info,
                discountPercentage
            ).toAnnotatedText(),
            modifier = Modifier
                .fillMaxWidth(),
            color = AppColors.onCard,
            style = AppTextStyles.body
        )

        Spacer(modifier = Modifier.height(16.dp))

        Image(
            painter = painterResource(R.drawable.img_sample_barcode),
            contentDescription = null,
            modifier = Modifier
                .background(AppColors.onCard, RoundedCornerShape(8.dp))
                .padding(4.dp)
                .height(56.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = currentCardNumberText ?: "",
            modifier = Modifier
                .fillMaxWidth(),
            color = AppColors.onCard,
            textAlign = TextAlign.Center,
            style = AppTextStyles.caption.copy(fontWeight = FontWeight.Bold)
        )
    }

    // Unavailable cards are covered by a lock icon
    if (!cardTemplate.isAvailable) {
        // Aligned to the centre of the Box, the 80dp lock is drawn over the middle of the dimmed
        // card body.
        Icon(
            painter = painterResource(R.drawable.ic_lock),
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .align(Alignment.Center),
            tint = AppColors.onCard
        )
    }
}

/**
 * Colours that parseColor cannot read fall back to AppColors.onCard, an image with no url becomes
 * null, and availability is true only when available is exactly true, so a null flag gives a
 * locked card.
 */
fun LoyaltyCardTemplate.toUiModel() =
    LoyaltyCardTemplateUiModel(
        id = id,
        gradientColor1 = gradientColor1.parseColor() ?: AppColors.onCard,
        gradientColor2 = gradientColor2.parseColor() ?: AppColors.onCard,
        name = name,
        type = when (kind) {
            // Standard kinds map one-to-one onto types of the same name; any kind not listed
            // yields null and then BASIC through the trailing elvis.
            LoyaltyCardTemplateKind.BASIC -> LoyaltyCardTemplateType.BASIC
            LoyaltyCardTemplateKind.DARK -> LoyaltyCardTemplateType.DARK
            LoyaltyCardTemplateKind.BRONZE -> LoyaltyCardTemplateType.BRONZE
            LoyaltyCardTemplateKind.SILVER -> LoyaltyCardTemplateType.SILVER
            LoyaltyCardTemplateKind.GOLD -> LoyaltyCardTemplateType.GOLD
            LoyaltyCardTemplateKind.ELITE -> LoyaltyCardTemplateType.ELITE
            // Only CUSTOM looks at the subgenus: for example CUSTOM with SPECIAL_FORCES becomes
            // MILITARY and so later shows the fixed 10% discount, and an unlisted subgenus yields
            // null and ends up as BASIC.
            LoyaltyCardTemplateKind.CUSTOM -> when (subgenus) {
                LoyaltyCardTemplateSubgenus.FORNAL -> LoyaltyCardTemplateType.FORNAL
                LoyaltyCardTemplateSubgenus.SPECIAL_FORCES -> LoyaltyCardTemplateType.MILITARY
                LoyaltyCardTemplateSubgenus.STUDENT -> LoyaltyCardTemplateType.STUDENT
                // A CUSTOM template with no subgenus keeps the CUSTOM type rather than dropping to
                // BASIC.
                null -> LoyaltyCardTemplateType.CUSTOM
                else -> null
            }
            else -> null
        } ?: LoyaltyCardTemplateType.BASIC,
        image = image?.url,
        isAvailable = available == true
    )
