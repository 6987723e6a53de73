/*
 * Composes FiltersAdBanner and the availability confirmation together and finds their clickable
 * nodes by label in the unmerged semantics tree. It then clicks Skip, Start and OK in turn,
 * recording which callback each reaches.
 */
package app.util

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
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
class FiltersAdTest {

    /**
     * Each node followed by all its descendants, depth first.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Own Text values then the descendants'; orEmpty lets nodes without Text add nothing.
     */
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        children.flatMap { it.texts() }

    /** The filters ad's Start and Skip and the availability confirmation's OK each reach their own callback. */
    @Test
    fun eachButtonReachesItsCallback() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        val calls = mutableListOf<String>()
        view.setContent {
            // One Column holds both composables, so a single tree has all three buttons.
            Column {
                FiltersAdBanner(onSkipClick = { calls += "skip" }, onStartClick = { calls += "start" })
                AvailabilityNotifyConfirm.showNotifyConfirm { calls += "ok" }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Keyed by joined label text; the labels are matched in capitals.
        val buttons = root.all().filter { SemanticsActions.OnClick in it.config }.associateBy { it.texts().joinToString() }
        listOf("SKIP", "START", "OK").forEach { buttons.getValue(it).config[SemanticsActions.OnClick].action!!.invoke() }
        // The list matches the click order, so each button reached only its own callback.
        assertEquals(listOf("skip", "start", "ok"), calls)
    }
}
