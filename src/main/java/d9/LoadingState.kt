package d9

/** Whether a screen is loading; the debug screen's view model keeps one. */
data class LoadingState(val isLoading: Boolean)
