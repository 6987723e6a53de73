/*
 * Inflates the push reminder bottom dialog with a fresh ProductViewModel bound to it. It checks
 * that both clicks land in the view model's commands as navigation directions: the action button
 * yields the agreement settings action and the icon yields the pop action.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.com.renneno.ecommerce.R
import product.ProductViewModel
import product.PushReminderToAgreementSettingsAction

@RunWith(RobolectricTestRunner::class)
class PushReminderBindingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun closeAndSettingsClicksReachTheViewModelAsNavigationCommands() {
        val binding = DataBindingUtil.inflate<PushReminderBinding>(
            LayoutInflater.from(context), R.layout.bottom_dialog_push_reminder, FrameLayout(context), false)
        val viewModel = ProductViewModel()
        binding.setViewModel(viewModel)
        // Bound click listeners are attached only when pending bindings run, so the clicks come
        // after this call.
        binding.executePendingBindings()

        binding.actionButton.performClick()
        assertTrue(viewModel.commands.value!!.direction is PushReminderToAgreementSettingsAction)
        binding.icon.performClick()
        // commands.value holds the latest command, so this reads the icon's pop direction rather
        // than the earlier settings one.
        assertEquals(R.id.action_pushReminderBottomDialog_pop, viewModel.commands.value!!.direction.actionId)
    }
}
