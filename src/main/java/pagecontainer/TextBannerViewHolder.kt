package pagecontainer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import app.ui.pagecontainer.TextBanner
import theme.AppColors

/** A text banner row: title, subtitle and its button (the banner's link). */
class TextBannerViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

    fun bind(item: TextBanner) {
        val container = item.container
        composeView.setContent {
            Column(Modifier.fillMaxWidth().background(AppColors.background).padding(16.dp)) {
                container.title?.let { Text(it, color = AppColors.textPrimary, fontSize = (container.titleFontSize ?: 24).sp) }
                container.subtitle?.let { Text(it, color = AppColors.textSecondary, fontSize = (container.subtitleFontSize ?: 14).sp) }
                container.buttonText?.let { Button({ item.onButtonClick(container.queryLink.orEmpty()) }, Modifier.padding(top = 8.dp)) { Text(it) } }
            }
        }
    }
}
