/*
 * Immutable avatar screen state; defaults mean idle, no avatar, no error.
 */
package app.ui.avatar

data class AvatarUiState(
    val isLoading: Boolean = false,
    val avatar: String? = null,
    val isError: Boolean = false,
)
