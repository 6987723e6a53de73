package basedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.ui5.createComposeView
import theme.AppScaffold

/**
 * Base of another version's Compose dialogs (written from OrderDetailsCancelDialog's calls): shows [Content];
 * [navigateBack] hands its results to the screen under the dialog (the navigation's current entry) and closes it.
 */
abstract class BaseComposeDialog : DialogFragment() {

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        createComposeView { AppScaffold { Content() } }

    fun navigateBack(vararg results: Pair<String, Any?>) {
        findNavController().currentBackStackEntry?.savedStateHandle?.let { state -> results.forEach { (key, value) -> state[key] = value } }
        dismiss()
    }
}
