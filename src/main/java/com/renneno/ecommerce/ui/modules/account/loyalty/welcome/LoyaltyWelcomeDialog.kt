/*
 * Shows a welcome sheet for the view model's loyalty level. LoyaltyWelcomeDialog passes the level
 * and click handler to LoyaltyWelcomeContent. That function maps the level to a colour, a title
 * and a list of benefit string ids. It then lays out a drag handle, an image card, the title, one
 * BenefitItem per benefit and a full-width button.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import app.ui.compose4.ElevatedButton
import app.loyalty.welcome.LoyaltyWelcomeDialogViewModel
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun LoyaltyWelcomeDialog(
    viewModel: LoyaltyWelcomeDialogViewModel
) {
    // The bound method reference sends each click straight to this view model's onButtonClicked.
    LoyaltyWelcomeContent(viewModel.loyaltyProgramLevel, viewModel::onButtonClicked)
}

@Composable
fun BenefitItem(text: String) {
    // Each item puts 8dp above its text, so the first benefit sits 8dp below the title and later
    // ones are evenly spaced.
    Column {
        Spacer(modifier = Modifier.height(8.dp))
        // Benefit texts may contain HTML markup
        Text(
            text = AnnotatedString.fromHtml(text),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.white,
            style = AppTextStyles.body16
        )
    }
}


@Composable
fun LoyaltyWelcomeContent(
    selectedLevel: LoyaltyLevel,
    onButtonClick: () -> Unit
) {
    // Only BRONZE, SILVER and GOLD have their own colour; ELITE and any other level fall through
    // to the else colour.
    val primaryColor = when (selectedLevel) {
        LoyaltyLevel.BRONZE -> Color(0xFFC58A68)
        LoyaltyLevel.SILVER -> Color(0xFFE6E6E6)
        LoyaltyLevel.GOLD -> Color(0xFFF8E48B)
        else -> Color(0xFFFFCA67)
    }

    // ELITE has its own title; any level not listed here gets the elite_2 title.
    val title = when (selectedLevel) {
        LoyaltyLevel.BRONZE -> R.string.loyalty_program_welcome_bronze_title
        LoyaltyLevel.SILVER -> R.string.loyalty_program_welcome_silver_title
        LoyaltyLevel.GOLD -> R.string.loyalty_program_welcome_gold_title
        LoyaltyLevel.ELITE -> R.string.loyalty_program_welcome_elite_title
        else -> R.string.loyalty_program_welcome_elite_2_title
    }

    // ELITE maps to null because its text comes from the four benefit strings below, not from a
    // single description.
    val description = when (selectedLevel) {
        LoyaltyLevel.BRONZE -> R.string.loyalty_program_welcome_bronze_description
        LoyaltyLevel.SILVER -> R.string.loyalty_program_welcome_silver_description
        LoyaltyLevel.GOLD -> R.string.loyalty_program_welcome_gold_description
        LoyaltyLevel.ELITE -> null
        else -> R.string.loyalty_program_welcome_elite_2_description
    }

    val eliteDescriptions = listOf(
        R.string.loyalty_program_welcome_elite_benefit_1,
        R.string.loyalty_program_welcome_elite_benefit_2,
        R.string.loyalty_program_welcome_elite_benefit_3,
        R.string.loyalty_program_welcome_elite_benefit_4
    )

    // Gives the string ids rendered as BenefitItems: ELITE gets all four benefits in order, and
    // every other level gets a one-item list, e.g. GOLD gives [gold_description]. listOfNotNull
    // turns a null description into an empty list.
    val benefits = if (selectedLevel == LoyaltyLevel.ELITE) {
        eliteDescriptions
    } else {
        listOfNotNull(description)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.gray171717)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .size(64.dp, 4.dp)
                .background(AppColors.white, CircleShape)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The card's height follows from its full width through the fixed aspect ratio, and the
        // level colour is drawn as a 12dp rounded background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.4017094f)
                .background(primaryColor, RoundedCornerShape(12.dp))
        ) {
            // The picture comes from the level's imageRes; a null contentDescription marks it
            // decorative for accessibility services.
            Image(
                painter = painterResource(selectedLevel.imageRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 108.dp, vertical = 61.dp)
                    .align(Alignment.Center)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.white,
            style = AppTextStyles.body16.copy(fontWeight = FontWeight.Bold)
        )
        // Each id is resolved inside composition, and BenefitItem then parses the text as HTML.
        benefits.forEach { text ->
            BenefitItem(text = stringResource(text))
        }
        Spacer(modifier = Modifier.height(16.dp))

        // Levels with closesOnConfirm get the OK string plus "!", and others get the coupons
        // string; either label is uppercased below.
        val buttonText = if (selectedLevel.closesOnConfirm) {
            stringResource(R.string.general_ok_super) + "!"
        } else {
            stringResource(R.string.clothes_machine_start_coupons)
        }
        ElevatedButton(
            text = buttonText.uppercase(),
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth(),
            true,
        )
    }
}
