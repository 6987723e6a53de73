package app.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.AppColors
import theme.AppTextStyles

@RunWith(RobolectricTestRunner::class)
class ComposeCompiledTextTest {

    /** A compiled Text call with the app's flags (modifier and everything after color defaulted, style given)
     *  draws its text: the 0 maxLines/minLines it passes are read as defaults, not as values. */
    @Test
    fun compiledTextCallDrawsText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent {
            ComposeCompiled.Text("Delete", null, AppColors.error, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                AppTextStyles.body12, currentComposer, 384, 0, 131066)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        assertEquals(listOf("Delete"), root.children.single().config[SemanticsProperties.Text].map { it.text })
    }
}
