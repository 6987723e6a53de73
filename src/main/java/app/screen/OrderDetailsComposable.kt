package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import theme.AppTextStyles

/**
 * A labelled text of the order details (declared nowhere; written from its one caller, an R8 holder that passes
 * three strings): the label over its value, read out as [description].
 */
@Composable
fun LabeledText(label: String, value: String, description: String) {
    Column(Modifier.semantics(mergeDescendants = true) { contentDescription = description }) {
        Text(label, style = AppTextStyles.body12)
        Text(value, style = AppTextStyles.body14)
    }
}

/** The order's number heading the order details (declared nowhere; written from its one caller, an R8 holder). */
@Composable
fun OrderNumberSection(orderNumber: String) {
    Text(orderNumber, style = AppTextStyles.title16)
}
