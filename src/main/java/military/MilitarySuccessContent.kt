package military

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog.dialogWithIconButton
import pl.com.renneno.ecommerce.R

/**
 * The military application sent (written from the compiled `app/ui/military/MilitarySuccessScreen.java`, which waits):
 * the title, the description and "OK, thank you"; the button and the close icon both call [onGoHomeClick].
 */
@Composable
fun MilitarySuccessContent(onGoHomeClick: () -> Unit) {
    dialogWithIconButton(
        stringResource(R.string.military_success_title),
        stringResource(R.string.general_ok_thank_you),
        onGoHomeClick,
        onGoHomeClick,
        stringResource(R.string.military_success_description),
    ) {
        Text("\u2713")
    }
}
