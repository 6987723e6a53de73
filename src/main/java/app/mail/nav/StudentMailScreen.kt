package app.mail.nav

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog.dialogWithIconButton
import pl.com.renneno.ecommerce.R

/**
 * "Check your inbox" after the student e-mail is sent (written from the compiled `StudentMailScreenKt.java`, which
 * waits): the title, the description and INBOX; the close icon calls [openStudentSuccess], the button [openStudentForm],
 * in the compiled call's order.
 */
@Composable
fun StudentMailScreen(openStudentSuccess: () -> Unit, openStudentForm: () -> Unit) {
    dialogWithIconButton(
        stringResource(R.string.student_mail_title),
        stringResource(R.string.general_mail_box),
        openStudentSuccess,
        openStudentForm,
        stringResource(R.string.student_mail_description),
    ) {
        Text("\u2709")
    }
}
