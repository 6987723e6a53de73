package availability2

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class AvailabilitySizeChooserViewModel : BaseViewModel() {
  val liveData = MutableLiveData<ProductVariant>()
  /**
   * Must be assigned before it is read, or an UninitializedPropertyAccessException is thrown.
   */
  lateinit var product: Product

  /** The size tapped in the list, which enables the action button (its binding reads it as productVariant). */
  fun selectProductVariant(variant: ProductVariant) {
    liveData.value = variant
  }
}
