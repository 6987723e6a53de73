/*
 * Hosts Compose content in a Material bottom sheet. Subclasses supply Content, and the view is
 * built around it in onCreateView.
 */
package fornalsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.ui5.createComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet drawn by [Content]. */
abstract class BaseFornalSuccessDialogFragment : BottomSheetDialogFragment() {

    @Composable
    abstract fun Content()

    /**
     * The inflater and container are ignored, and the returned view comes only from
     * createComposeView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView { Content() }
}
