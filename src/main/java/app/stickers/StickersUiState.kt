/*
 * Stickers screen state: a loading flag and an optional pool, null by default.
 */
package app.stickers

data class StickersUiState(
    val isLoading: Boolean = false,
    val pool: StickerPoolUiModel? = null,
)
