package fragment

import androidx.compose.runtime.Composable

/** The filters info dialog's Compose base (declared nowhere; written from its Hilt base): the build's, whose content is [FragmentContent]. */
abstract class ComposeDialogFragment : app.ui.fragment.ComposeDialogFragment() {
    @Composable
    abstract fun FragmentContent()

    @Composable
    override fun renderContent() = FragmentContent()
}
