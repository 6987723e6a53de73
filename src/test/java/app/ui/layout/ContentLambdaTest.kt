/*
 * Invokes ContentLambda directly with a composer, passing a plain Text as its column content, then
 * reads the merged semantics tree. Its single child must carry the text, the Tab role and the
 * selected state, and its click must call the counting lambda.
 */
package app.ui.layout

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentLambdaTest {

    /** The compiled column draws its content and is a selectable tab whose click dismisses. */
    @Test
    fun drawsContentAsSelectableTab() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        var dismissed = 0
        val text: @Composable ColumnScope.() -> Unit = { Text("Size M") }
        // A composable lambda literal is a ComposableLambda at runtime, the form in which
        // ContentLambda takes its content.
        val content = text as ComposableLambda
        val column = ContentLambda(Modifier, true, ripple(), true, { dismissed++ }, content)
        // Called with the active composer and 0 for its change flags.
        view.setContent { column.invoke(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()

        // The merged tree folds the Text into the clickable node, so the tab holds the text
        // itself.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        val tab = root.children.single()
        assertEquals(listOf("Size M"), tab.config[SemanticsProperties.Text].map { it.text })
        assertEquals(Role.Tab, tab.config[SemanticsProperties.Role])
        assertTrue(tab.config[SemanticsProperties.Selected])
        // Running the click action directly counts one dismissal.
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, dismissed)
    }
}
