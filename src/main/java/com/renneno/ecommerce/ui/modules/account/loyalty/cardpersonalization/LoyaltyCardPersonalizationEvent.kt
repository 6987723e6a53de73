package com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.loyalty.ui.ActionLoyaltyCardPersonalizationToCouponDetails
import app.loyalty.ui.HowToClicked
import app.loyalty.ui.TemplateClicked
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateType
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import personalization.ConfirmTemplateEvent
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/**
 * The screen's events (declared nowhere in the first commit; written from the screen, which sends them). The handler
 * of another version takes them under its own names: a template tapped is TemplateClicked, a how-it-works link
 * HowToClicked, the top bar's close icon ConfirmTemplateEvent (the selected template saved); back leaves the screen.
 */
sealed interface LoyaltyCardPersonalizationEvent {
    object OnBack : LoyaltyCardPersonalizationEvent
    object OnTemplateOpen : LoyaltyCardPersonalizationEvent
    data class OnTemplateClick(val template: LoyaltyCardTemplateUiModel) : LoyaltyCardPersonalizationEvent
    data class OnSelect(val type: LoyaltyCardTemplateType) : LoyaltyCardPersonalizationEvent
}

fun LoyaltyCardPersonalizationViewModel.onEvent(event: LoyaltyCardPersonalizationEvent) = when (event) {
    LoyaltyCardPersonalizationEvent.OnBack -> navigateBack()
    LoyaltyCardPersonalizationEvent.OnTemplateOpen -> handleEvent(ConfirmTemplateEvent)
    is LoyaltyCardPersonalizationEvent.OnTemplateClick -> handleEvent(TemplateClicked(event.template))
    is LoyaltyCardPersonalizationEvent.OnSelect -> handleEvent(HowToClicked(event.type))
}

/** A template the customer has unlocked (the API's "available"); a locked military or student one shows how to get it. */
val LoyaltyCardTemplateUiModel.isPremium: Boolean get() = isAvailable

/** The screen's top bar: a back arrow and the title (declared nowhere in the first commit; written from the screen). */
@Composable
fun AppBarWithBack(onBackClick: () -> Unit, title: String) = Row(verticalAlignment = Alignment.CenterVertically) {
    IconButton(onClick = onBackClick) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.general_back), tint = AppColors.White)
    }
    Text(title, color = AppColors.White, style = AppTextStyles.title)
}

/** The screen's Directions (declared nowhere in the first commit; written from the handler's call). */
object LoyaltyCardPersonalizationFragmentDirections {
    fun toCouponDetails(navArgs: CouponDetailsNavArgs) = ActionLoyaltyCardPersonalizationToCouponDetails(navArgs)
}
