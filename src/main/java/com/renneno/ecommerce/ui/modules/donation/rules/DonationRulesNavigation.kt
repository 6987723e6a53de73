package com.renneno.ecommerce.ui.modules.donation.rules

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDirections
import app.donation2.ActionToClothesGivingAwayBoxes
import app.donation2.DonationRule
import com.renneno.ecommerce.ui.modules.donation.DonationType
import theme.AppColors
import theme.AppTextStyles

// Where the rules' fragment, screen and sheet meet (declared nowhere; written from their calls).

/** The screen's view model is the fragment's [DonationRule]. */
typealias DonationRulesViewModel = DonationRule

fun DonationRule.navigateToCourier() = SelectCourierAction(this)()

fun DonationRule.navigateToManual() = SelectManualAction(this)()

/** The giving away chosen on the rules. */
data class GivingAway(val type: DonationType)

object RulesFragmentDirections {
    /** On to the boxes of the [rule]'s type (the graph's `action_to_clothesGivingAwayBoxes`). */
    fun donationRoute(rule: GivingAway): NavDirections = ActionToClothesGivingAwayBoxes(rule.type)
}

/** The "what can be given" sheet. */
@Composable
fun ColumnScope.ReturnRulesSheetContent() = RulesSheetContent()

/** A numbered line of the sheet: its [index] and [title]. */
@Composable
fun ColumnScope.HeaderWithSubtitle(index: String, title: String, modifier: Modifier) {
    Row(modifier) {
        Text(index, color = AppColors.textPrimary, style = AppTextStyles.body.copy(fontWeight = FontWeight.SemiBold))
        Spacer(Modifier.width(8.dp))
        Text(title, Modifier.weight(1f), color = AppColors.textPrimary, style = AppTextStyles.body)
    }
}
