/*
 * Builds the profile screen. ProfileScaffold lays out a top bar and content on the
 * AppColors.Swatch3 background and gives both the same onEvent callback. ProfileScreen maps each
 * ProfileEvent to a call on the view model.
 */
package com.renneno.ecommerce.ui.modules.account.profile

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.profile.ProductSortDiscount
import app.profile.ProductSortNewest
import app.profile.ProductSortPopularity
import app.profile.ProductSortPrice
import app.profile.ProductSortRating
import profile.ProfileEvent
import app.profile.ProfileToAddressAction
import app.profile.ProfileToDeleteAccountAction
import app.profile.ProfileToEmailChangeAction
import app.profile.ProfileToPassChangeAction
import app.profile.ProfileViewModel
import theme.AppColors

@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel,
) {
    ProfileScaffold(
        onEvent = { event ->
            when (event) {
                // One event triggers retry. Each of the other four posts a newly created action
                // object, so repeated taps post repeated commands.
                ProductSortNewest -> viewModel.retry()
                ProductSortPrice -> viewModel.postCommand(ProfileToEmailChangeAction())
                ProductSortPopularity -> viewModel.postCommand(ProfileToPassChangeAction())
                ProductSortDiscount -> viewModel.postCommand(ProfileToDeleteAccountAction())
                ProductSortRating -> viewModel.postCommand(ProfileToAddressAction())
            }
        },
    )
}

@Composable
fun ProfileScaffold(
    onEvent: (ProfileEvent) -> Unit,
) {
    // The Scaffold's paddingValues are passed to the content so it is laid out below the top bar.
    Scaffold(
        topBar = { ProfileTopBar(onEvent = onEvent) },
        containerColor = AppColors.Swatch3,
    ) { paddingValues ->
        ProfileContent(paddingValues = paddingValues, onEvent = onEvent)
    }
}
