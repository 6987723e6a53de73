package app.brilemex

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.toStoreUiModel
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexItem
import theme.AppScaffold

/** A search row (written from its compiled body, `BrileMexContentFunction`): the store's item in the app's theme. */
@Composable
fun BrileMexSearchItemContent(item: BrileMexSearchItem) = AppScaffold {
    BrileMexItem({ item.onFavouriteClickListener(item.showroom) }, { item.onProductsClickListener(item.showroom) },
        item.showroom.toStoreUiModel(), item.isFavorite, Modifier.padding(bottom = 8.dp))
}
