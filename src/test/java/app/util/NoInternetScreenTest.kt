/*
 * Renders NoInternetContent in a Robolectric activity and walks the unmerged semantics tree to
 * find the clickable nodes and their texts. It then fires the retry click directly and checks
 * which of the two counting callbacks ran. The two extension helpers flatten a subtree
 * depth-first, parent before children, so lists come out in composition order.
 */
package app.util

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
class NoInternetScreenTest {

    /**
     * Returns the node followed by every descendant, recursively; a leaf gives a one-item list.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * A node without Text adds nothing, since getOrNull gives null and orEmpty turns that into an
     * empty list; descendants' texts follow the node's own.
     */
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        children.flatMap { it.texts() }

    /** The no-internet screen's retry is ElevatedButton (ButtonsKt -> PriceTagLambda -> material3 Button): it shows its
     *  label and a click reaches the screen's callback; the loyalty-card button is only there when its flag is set. */
    @Test
    fun retryButtonReachesCallbackAndCardButtonFollowsItsFlag() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        var retries = 0
        var cards = 0
        // With these two flags only the retry button is composed, which is why exactly one
        // clickable node is expected below.
        view.setContent { NoInternetContent(true, false, { retries++ }, { cards++ }) }
        // Idling the main looper runs the pending composition, so the semantics tree is populated
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Unmerged nodes leave the button's label on its descendants, which texts() gathers from
        // the clickable node.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val buttons = root.all().filter { SemanticsActions.OnClick in it.config }
        assertEquals(1, buttons.size)
        assertEquals(listOf("TRY AGAIN"), buttons.single().texts())
        // Invoking the OnClick action skips touch dispatch; the idle that follows flushes any work
        // the click posts.
        buttons.single().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The pair checks both counters at once: one retry and no card clicks.
        assertEquals(1 to 0, retries to cards)
    }
}
