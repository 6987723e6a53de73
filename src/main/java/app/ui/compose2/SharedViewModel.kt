package app.ui.compose2

import androidx.lifecycle.ViewModel
import com.renneno.ecommerce.data.api.models.ProductVariant
import kotlinx.coroutines.flow.MutableStateFlow

/** The activity's view model that its screens share: the product variant chosen last, null when none or cleared. */
class SharedViewModel : ViewModel() {
    val variantProductState = MutableStateFlow<ProductVariant?>(null)
}
