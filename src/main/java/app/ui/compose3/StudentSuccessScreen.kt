package app.ui.compose3

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog.dialogWithIconButton
import com.renneno.ecommerce.ui.common.composables.LoadingIndicator
import pl.com.renneno.ecommerce.R

/**
 * The student status confirmed (written from the compiled `StudentSuccessContent.java`, which waits): the title, the
 * description and the cart button over a loading indicator while the confirmation runs; the close icon calls
 * [redirectToStudent], the button [redirectToProducts].
 */
@Composable
fun showSuccess(isLoading: Boolean, redirectToProducts: () -> Unit, redirectToStudent: () -> Unit) {
    Box {
        dialogWithIconButton(
            stringResource(R.string.student_success_title),
            stringResource(R.string.student_success_cart),
            redirectToStudent,
            redirectToProducts,
            stringResource(R.string.student_success_description),
        ) {
            Text("\u2713")
        }
        if (isLoading) LoadingIndicator(fullScreen = true)
    }
}
