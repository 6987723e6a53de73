package com.renneno.ecommerce.ui.modules.landingpage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import components.AppTopBar
import theme.AppScaffold

/**
 * The landing page's top bar (written from the fragment's call; the compiled form is
 * app/ui/landingpage/LandingPageComposeHandler): the loaded page's title, empty until it loads, and a
 * back arrow.
 */
@Composable
fun LandingPageComposeHandler(viewModel: LandingPageViewModel) {
    val page = viewModel.chosenForYouData.observeAsState()
    val view = LocalView.current
    AppScaffold {
        AppTopBar(onNavigationClick = { view.findNavController().navigateUp() }, title = page.value?.title.orEmpty())
    }
}
