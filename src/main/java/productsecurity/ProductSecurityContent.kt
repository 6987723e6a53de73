package productsecurity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.HtmlText

/** The product security screen's body (declared nowhere; written from its fragment's call): the product's CMS description, HTML shown as text. */
@Composable
fun ProductSecurityContent(description: String) =
    HtmlText(description, null, Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp))
