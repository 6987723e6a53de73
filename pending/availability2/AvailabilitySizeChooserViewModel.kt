package availability2

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class AvailabilitySizeChooserViewModel : BaseViewModel() {
  val liveData = MutableLiveData<Product>()
  /**
   * Must be assigned before it is read, or an UninitializedPropertyAccessException is thrown.
   */
  lateinit var product: Product
}
