package app.navigation3

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import app.core.EventLiveData
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlin.coroutines.cancellation.CancellationException
import pl.com.renneno.ecommerce.R

class ScannerViewModel
    constructor(
        val productRepository: ProductRepository,
        val analytics: Analytics,
    ) : BaseViewModel() {
        // Created empty here; loadProductEan posts a refused lookup's text to it, for the screen's snackbar.
        val liveData: MutableLiveData<Any>
        val state: EventLiveData<*>

        init {
            val newLiveData =
                MutableLiveData<Any>()
            this.liveData = newLiveData
            // The event holder is started with 0.
            this.state = EventLiveData<Any>(0)
        }

        /** True while a scanned code is looked up: the binding hides the camera and shows the progress bar. */
        val isLoading = MutableLiveData(false)

        /**
         * Looks the scanned EAN code up among the products: the first product found opens its card; none found
         * opens NoResultScannerDialog (while it shows, the scanner's destination is not the current one: scans wait); a refused lookup shows the error's text in the screen's snackbar.
         */
        fun loadProductEan(ean: String) = launchInViewModelScope("loadProductEan") {
            isLoading.value = true
            try {
                val products = productRepository.getProducts(ean = ean).items
                analytics.logBarcodeScanned(products)
                if (products.isEmpty()) postCommand(ActionOnlyNavDirections(R.id.action_scanner_to_no_result)) else postCommand(ActionScannerToProductCard(products.first().sku))
            } catch (error: Exception) {
                if (error is CancellationException) throw error
                liveData.value = error.message ?: error.toString()
            } finally {
                isLoading.value = false
            }
        }
    }
