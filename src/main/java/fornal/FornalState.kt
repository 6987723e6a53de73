package fornal

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.R

data class FornalUiState(val isFornalEnabled: Boolean = false, val isError: Boolean = false)

/** [isBulk] marks a change of the whole mode (the switch), which the screen answers with a dialog. */
data class FornalModeState(val isBulk: Boolean = false, val isFornalModeEnabled: Boolean = false)

sealed class FornalEvent {
    object Back : FornalEvent()
    object ToggleMode : FornalEvent()
}

/** Opens the Fornal ad sheet; the graph holds no such destination (no route leads to the Fornal screen). */
class FornalAdDestination : NavDirections {
    override val actionId: Int = R.id.action_fornal_to_fornal_ad
    override val arguments: Bundle = Bundle()
}
