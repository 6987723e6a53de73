package com.renneno.ecommerce.ui.modules.account.favshowroom.search

internal suspend fun FavShowroomSearchViewModel.loadData() {
    loadingState.value = true
    // If loading throws, the flag below is never reset to false.
    searchResults.value = loadAndGetItems()
    loadingState.value = false
}
