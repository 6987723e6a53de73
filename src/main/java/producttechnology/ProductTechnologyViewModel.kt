package producttechnology

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/** The technology sheet's view model (declared nowhere; written from the sheet and its link handler): the description shown (HTML) and the loading flag. */
class ProductTechnologyViewModel @ViewModelInject constructor(val productRepository: ProductRepository) : BaseViewModel() {

    val isLoading = MutableLiveData(false)

    val productDescription = MutableLiveData<String?>()
}
