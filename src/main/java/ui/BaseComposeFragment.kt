package ui

import androidx.compose.runtime.Composable

/** Base of another version's Compose screens drawing [ComposeUI] (the loyalty military form; declared nowhere): the build's Compose Hilt base. */
abstract class BaseComposeFragment : common.BaseComposeFragment() {

    @Composable
    abstract fun ComposeUI()

    @Composable
    override fun Content() = ComposeUI()
}
