package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.pagecontainer.withQueryLink
import com.renneno.ecommerce.data.api.models.PageContainer
import images.RemoteImage
import theme.AppColors
import theme.AppTypography

/** The icons of a container (renderPageContainer's row; written from its call): each element's image and title; a tap hands on the container with the element's link. */
@Composable
fun PageContainerItems(container: PageContainer, onClick: (PageContainer) -> Unit) {
    container.elements.forEach { element ->
        Column(Modifier.clickable { onClick(withQueryLink(container, element.queryLink)) }, horizontalAlignment = Alignment.CenterHorizontally) {
            element.image?.url?.let { RemoteImage(it, element.title, Modifier.size(32.dp)) }
            element.title?.let { Text(it, color = AppColors.Black, style = AppTypography.bodySmall) }
        }
    }
}
