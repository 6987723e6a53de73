/*
 * Composes two widgets in a Robolectric activity and reads the unmerged semantics tree. One test
 * checks the suggestion banner's texts and clickable chips, and the other taps a read-only
 * AppTextField with real touch events after its state has changed. Each test idles the main looper
 * after setContent and after each change. That way composition, recomposition and touch handling
 * have all run before the assertions.
 */
package app.widgets

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renneno.ecommerce.data.api.models.ProductCategory
import com.renneno.ecommerce.ui.widgets.composables.AppTextField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaxonomyComposablesTest {

    /**
     * Depth-first, parent before children, so texts and clickables are listed in composition
     * order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The banner shows its title and one chip per category (a null name as empty text); a chip click reports its index. */
    @Test
    fun bannerReportsClickedChipIndex() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        val clicked = mutableListOf<Int>()
        // Two categories with ids 1 and 2; the second has a null name, which must appear as empty
        // text.
        view.setContent { AnalyticsSuggestionBanner(listOf(ProductCategory(1, "Shoes"), ProductCategory(2, null)), { clicked += it }) }
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.all()
        // Each node's Text list is joined with the default ", " separator; nodes without Text are
        // dropped by mapNotNull.
        val texts = nodes.mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }
        assertEquals(listOf("CATEGORIES YOU MAY LIKE", "Shoes", ""), texts)
        // Picks the second clickable node in tree order; the callback records 1 for it, the chip's
        // position rather than its category id of 2.
        nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(1), clicked)
    }

    /** A tap on a read-only text field runs the click it was last composed with, not the first one. */
    @Test
    fun textFieldTapRunsTheLatestClick() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        // Snapshot state, so assigning it later schedules a recomposition with the new value.
        var date by mutableStateOf("01.05.2025")
        val clicked = mutableListOf<String>()
        // shown is read at each composition, so each onClick lambda captures the date current when
        // it was built; this lets the assertion tell the old click from the new one.
        view.setContent { val shown = date; AppTextField(value = shown, onValueChange = {}, readOnly = true, onClick = { clicked += shown }) }
        shadowOf(Looper.getMainLooper()).idle()
        // Changed after the first composition; the idle that follows runs the recomposition.
        date = "02.05.2025"
        shadowOf(Looper.getMainLooper()).idle()

        // Finding the field by its new EditableText also proves that the recomposition happened;
        // the centre of its bounds in root coordinates is the tap point.
        val field = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.all()
            .single { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "02.05.2025" }.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events share the down time; the event time is offset by 50 ms times the action
            // code (0 for down, 1 for up), so the up comes 50 ms after the down.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50L * action, action, field.x, field.y, 0))
            // Idling after each event lets the gesture handling run before the next event.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Exactly one click, carrying the value from the latest composition.
        assertEquals(listOf("02.05.2025"), clicked)
    }
}
