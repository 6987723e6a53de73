package com.renneno.ecommerce.ui.modules.account.stickers.exchange

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.modules.account.stickers.ExchangeSection
import com.renneno.ecommerce.ui.modules.account.stickers.StickersHeader
import pl.com.renneno.ecommerce.R
import theme.AppColors as Colors

/**
 * The stickers exchange (declared nowhere; written from its fragment): the customer's count and, for a full card
 * whose prize is unclaimed, the prize's claim, drawn with the stickers screen's header and exchange section.
 */
@Composable
fun StickersExchangeScreen(viewModel: StickersExchangeViewModel) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val onEvent = remember(viewModel) { StickersExchangeEventHandler(viewModel) }
    Scaffold(
        topBar = {
            IconButton(onClick = { onEvent(ExchangeEvent.Back) }) {
                Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null)
            }
        },
        containerColor = Colors.Swatch23,
        content = { paddings ->
            // Nothing but the bar until the pool is loaded.
            val pool = state.pool ?: return@Scaffold
            Column(modifier = Modifier.padding(paddings)) {
                StickersHeader(current = pool.currentStickers, total = pool.maxStickers)
                ExchangeSection(
                    prizeCount = pool.currentStickers,
                    hasPoints = pool.currentStickers >= pool.maxStickers && !pool.userPrizeClaimed,
                    type = pool.prizeType,
                    onExchange = { onEvent(ExchangeEvent.ClaimPrize) },
                )
            }
        },
    )
}
