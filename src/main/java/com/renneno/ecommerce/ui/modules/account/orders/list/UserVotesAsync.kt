/*
 * Fetches the user's product votes and maps the response to a list of SKU strings.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import kotlinx.coroutines.rx3.await
import app.cart5.ResponseMapper

internal suspend fun OrderListViewModel.loadUserVotes(): List<String> {
    return accountRepository.votesService.getProductVotes()
        .map(ResponseMapper.productVoteSkus)
        .await() as List<String>
}
