package app.navigation3

import androidx.lifecycle.n0_2
import app.core.EventLiveData
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class ScannerViewModel
    constructor(
        val productRepository: ProductRepository,
        val analytics: Analytics,
    ) : BaseViewModel() {
        // Created empty here; nothing in this class posts values to it.
        val liveData: n0_2<Any>
        val state: EventLiveData<*>

        init {
            val newLiveData =
                n0_2<Any>()
            this.liveData = newLiveData
            // The event holder is started with 0.
            this.state = EventLiveData<Any>(0)
        }
    }
