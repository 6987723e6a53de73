package pagingitems

import androidx.paging.compose.LazyPagingItems
import com.renneno.ecommerce.data.api.models.Product

/** The listing's products as the grid pages them (declared nowhere; the paging library's items). */
typealias ProductPagingItems = LazyPagingItems<Product>
