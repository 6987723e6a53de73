package app.ui.avatar

/**
 * Avatar is null until one is chosen or loaded.
 */
data class AvatarUiState(
    val isLoading: Boolean,
    val avatar: String?,
    val isError: Boolean,
)
