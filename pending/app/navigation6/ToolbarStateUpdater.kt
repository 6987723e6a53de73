package app.navigation6

import android.view.View
import androidx.navigation.NavDestination
import app.databinding.BottomNavBinding
import app.util2.DimensionUtils
import com.renneno.ecommerce.ui.modules.main.MainActivity

/**
 * Applies the toolbar state for a navigation destination in MainActivity.
 *
 * @property binding The UI binding object for MainActivity.
 * @property title The toolbar title text.
 * @property state The destination being shown; its label is the fallback title.
 * @property hideNavIcon Whether to hide the navigation icon.
 * @property withElevation Whether the toolbar should elevate over the content.
 * @property activity The main activity instance.
 * @property backgroundColorRes Background color resource for the toolbar.
 * @property visible Whether the toolbar will be visible.
 */
class ToolbarStateUpdater(
    val binding: BottomNavBinding,
    val title: String?,
    val state: NavDestination,
    val hideNavIcon: Boolean,
    val withElevation: Boolean,
    val activity: MainActivity,
    val backgroundColorRes: Int,
    val visible: Boolean
) : Runnable {

    override fun run() {
        binding.toolbar.apply {
            // The explicit title wins; the destination label is only a fallback and may leave the
            // title null.
            setTitle(title ?: state.label?.toString())
            setHighlighted(!hideNavIcon)
            val rootLayout = root
            val toolbarElevation = if (withElevation) {
                val deviceContext = binding.root.getContext()
                // 4 dp converted to pixels for the current display density.
                DimensionUtils.dpToPx(deviceContext, 4f)
            } else {
                0.0f
            }
            setToolbarElevation(toolbarElevation)
            // Top-level destinations get no back navigation.
            setNavigationClickListener(
                if (!TopLevelDestinations.ids.contains(state.id)) {
                    View.OnClickListener {
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
                else null
            )
            rootLayout.setBackgroundColor(activity.getColor(backgroundColorRes))
            rootLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // Applies the pending binding changes at once so the toolbar updates within this frame.
        binding.executePendingBindings()
    }
}
