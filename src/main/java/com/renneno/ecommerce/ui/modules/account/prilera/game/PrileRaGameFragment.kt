package com.renneno.ecommerce.ui.modules.account.prilera.game

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.minigame.MiniGameViewModel
import app.minigame.PrileRaGameHiltBase

/** The ski jumping game (ski_jumping_game_fragment): the game's page, whose jump result goes to the view model. */
class PrileRaGameFragment : PrileRaGameHiltBase() {
    override val viewModel by viewModels<MiniGameViewModel>()

    @Composable
    override fun handleNavigation() {
        PrileRaGameScreen(viewModel)
    }
}
