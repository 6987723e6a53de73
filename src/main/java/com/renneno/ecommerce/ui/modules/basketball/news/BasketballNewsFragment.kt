package com.renneno.ecommerce.ui.modules.basketball.news

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.news.nav.BasketballNewsHiltBase
import app.news.nav.BasketballNewsViewModel
import dagger.hilt.android.AndroidEntryPoint
import newsui.NewsScreen

/** A basketball news article (declared nowhere; written from its Hilt base and its graph destination): the article of its arguments. */
@AndroidEntryPoint
class BasketballNewsFragment : BasketballNewsHiltBase() {

    override val viewModel: BasketballNewsViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        NewsScreen(viewModel)
    }
}
