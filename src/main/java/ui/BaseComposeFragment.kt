package ui

import androidx.compose.runtime.Composable

/** Base of another version's Compose screens drawing [ComposeUI] (the loyalty military form; declared nowhere): the build's Compose Hilt base. */
abstract class BaseComposeFragment : common.BaseComposeFragment() {

    /** The screens with no view model of their own (the returns history selector) get an empty one: no messages, no commands. */
    override val viewModel: com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel by lazy { object : com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel() {} }

    /** Open with no content: the returns history selector draws through [Content] itself. */
    @Composable
    open fun ComposeUI() = Unit

    @Composable
    override fun Content() = ComposeUI()
}
