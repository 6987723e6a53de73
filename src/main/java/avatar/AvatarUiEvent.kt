package avatar

/** The avatar dialog's events as its handler (AvatarDialogEventHandler) takes them. */
sealed interface AvatarUiEvent {
    data object Retry : AvatarUiEvent
    data object Dismiss : AvatarUiEvent
    data object ClearAvatar : AvatarUiEvent
    data object SaveAvatar : AvatarUiEvent
}
