package military

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.military.MilitarySuccessScreen

/**
 * The military application sent (declared nowhere under this name): the first commit's compiled
 * `app/ui/military/MilitarySuccessScreen`, whose button and close icon both call [onGoHomeClick].
 */
@Composable
fun MilitarySuccessContent(onGoHomeClick: () -> Unit) = MilitarySuccessScreen.MilitarySuccessContent(onGoHomeClick, currentComposer, 0)
