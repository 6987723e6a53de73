package pagecontainer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import theme.AppColors

// The parts the Compose page rows share (written for the rows of PageContainerAdapter): a container's texts and
// button, and a row of its elements.

/** A container's colour, or the given one when it has none. */
fun containerColor(argb: Int?, default: Color): Color = argb?.let { Color(it) } ?: default

/** The container's title, subtitle, content and button; a click anywhere (or on the button) runs onClick, if any. */
@Composable
fun ContainerTexts(container: PageContainer, onClick: (() -> Unit)?, modifier: Modifier = Modifier) {
    val textColor = containerColor(container.textColor, AppColors.textPrimary)
    Column(
        modifier.fillMaxWidth()
            .background(containerColor(container.backgroundColor, AppColors.background))
            .then(if (onClick != null && container.buttonText == null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(16.dp)
    ) {
        container.title?.let { Text(it, color = textColor, fontSize = (container.titleFontSize ?: 20).sp) }
        container.subtitle?.let { Text(it, color = textColor, fontSize = (container.subtitleFontSize ?: 14).sp) }
        container.content?.let { Text(it, color = containerColor(container.contentTextColor, textColor), fontSize = (container.contentFontSize ?: 14).sp) }
        if (onClick != null) container.buttonText?.let { Button(onClick, Modifier.padding(top = 8.dp)) { Text(it) } }
    }
}

/** The container's elements side by side, each by its title; a click on one runs onElementClick with it and its position. */
@Composable
fun ElementsRow(elements: List<PageElement>, onElementClick: ((PageElement, Int) -> Unit)?) {
    LazyRow {
        itemsIndexed(elements) { index, element ->
            Text(
                element.title ?: element.elementName.orEmpty(),
                Modifier.width(140.dp)
                    .then(if (onElementClick != null) Modifier.clickable { onElementClick(element, index) } else Modifier)
                    .padding(16.dp),
                color = AppColors.textPrimary,
            )
        }
    }
}
