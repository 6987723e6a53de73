package extensions

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ui5.createComposeView

/** A fragment's view drawn by [content] (declared nowhere; written from the guest return form's call). */
fun Fragment.createCompositeComposeView(content: @Composable () -> Unit): View = createComposeView(content)
