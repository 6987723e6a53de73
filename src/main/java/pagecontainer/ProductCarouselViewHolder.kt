package pagecontainer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import app.ui.pagecontainer.ProductCarouselItem
import pl.com.renneno.ecommerce.R
import theme.AppColors

/** A products carousel row: its title, "see all" (the container's link) and its products side by side. */
class ProductCarouselViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

    fun bind(item: ProductCarouselItem) {
        val container = item.container
        composeView.setContent {
            Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    Text(container.title.orEmpty(), Modifier.weight(1f), color = AppColors.textPrimary, fontSize = 18.sp)
                    TextButton({ item.onShowAllProductsClick(container) }) { Text(stringResource(R.string.page_container_see_all, item.productsCount)) }
                }
                LazyRow {
                    items(item.products) { product ->
                        Text(product.name.orEmpty(), Modifier.width(140.dp).clickable { item.onProductClick(product) }.padding(16.dp), color = AppColors.textPrimary)
                    }
                }
            }
        }
    }
}
