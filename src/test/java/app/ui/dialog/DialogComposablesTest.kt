/*
 * Composes nonUkrainianAddressError in a ComposeView on a Robolectric activity and finds its
 * labelled clickable nodes in the unmerged semantics tree. It checks their labels and that neither
 * is disabled, then clicks each and counts calls of the close callback.
 */
package app.ui.dialog

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogComposablesTest {

    /**
     * Flattens the tree depth first, each node before its descendants, so the buttons come out in
     * tree order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * A node's own Text values followed by its descendants'; orEmpty lets nodes without Text add
     * nothing.
     */
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        children.flatMap { it.texts() }

    /** The address error's "Go back" (ElevatedButton) and "Cancel" (OutlinedButton, whose compiled call passes a false
     *  `enabled` that its defaults mask leaves unread) both close the dialog. */
    @Test
    fun bothButtonsOfTheAddressErrorClose() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        var closes = 0
        view.setContent { nonUkrainianAddressError { closes++ } }
        // Idling the main looper runs the first composition before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // The unmerged tree keeps each label on a child node, and texts() reaches it through
        // children.
        val buttons = root.all().filter { SemanticsActions.OnClick in it.config && it.texts().isNotEmpty() }
        assertEquals(listOf(listOf("GO BACK"), listOf("Cancel")), buttons.map { it.texts() })
        assertEquals(listOf(false, false), buttons.map { SemanticsProperties.Disabled in it.config })
        buttons.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        assertEquals(2, closes)
    }
}
