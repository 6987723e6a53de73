/*
 * Adapts the view model to a black Scaffold by passing its two navigation methods as plain
 * lambdas, so benefitsContent never touches the view model; the top bar and content slots are
 * empty.
 */
package com.renneno.ecommerce.ui.modules.welbenix.benefits

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import welbenix.benefits.WelbeNixBenefitsViewModel
import theme.AppColors

@Composable
fun WelbeNixBenefitsScreen(viewModel: WelbeNixBenefitsViewModel) = benefitsContent(
    navigateToSource = viewModel::navigateToSource,
    navigateToLogin = viewModel::navigateToLogin,
)

@Composable
fun benefitsContent(
    navigateToSource: () -> Unit,
    navigateToLogin: () -> Unit,
) = Scaffold(
    containerColor = AppColors.Black,
    topBar = {

    },
    content = {

    },
)
