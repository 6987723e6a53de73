/*
 * Composes GalnoVoDialog in a ComposeView and collects every clickable node of the unmerged
 * semantics tree, keyed by its label text. It then clicks Leave and Stay, recording which callback
 * each reaches.
 */
package app.ui5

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
class GalnoVoDialogsTest {

    /**
     * Each node followed by all its descendants, depth first.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Own Text values then the descendants'; nodes without Text add nothing.
     */
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        children.flatMap { it.texts() }

    /** The leave-the-cart sheet: "Stay" (ElevatedButton) dismisses it, "Leave" (TextButton, through PriceSubtitleLambda
     *  and its label lambda) leaves. */
    @Test
    fun stayDismissesAndLeaveExits() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        val calls = mutableListOf<String>()
        view.setContent { GalnoVoDialog(onDismiss = { calls += "dismiss" }, onExit = { calls += "exit" }) }
        // Runs the first composition before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Keyed by joined label, so two buttons with the same label would collapse into one entry.
        val buttons = root.all().filter { SemanticsActions.OnClick in it.config }.associateBy { it.texts().joinToString() }
        // Exactly two clickable nodes, one labelled in capitals.
        assertEquals(setOf("STAY", "Leave"), buttons.keys)
        buttons.getValue("Leave").config[SemanticsActions.OnClick].action!!.invoke()
        buttons.getValue("STAY").config[SemanticsActions.OnClick].action!!.invoke()
        // The recorded order matches the click order, so each button reached its own callback
        // once.
        assertEquals(listOf("exit", "dismiss"), calls)
    }
}
