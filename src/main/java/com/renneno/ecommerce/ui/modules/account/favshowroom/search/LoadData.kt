package com.renneno.ecommerce.ui.modules.account.favshowroom.search

internal suspend fun FavShowroomSearchViewModel.loadData() {
    loadingState.value = true
    // The flag below is reset to false even if loading throws.
    try {
        searchResults.value = loadAndGetItems()
    } finally {
        loadingState.value = false
    }
}
