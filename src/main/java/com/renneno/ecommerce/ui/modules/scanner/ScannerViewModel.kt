package com.renneno.ecommerce.ui.modules.scanner

import app.core.RxSchedulers as SchedulerProvider
import common.SingleLiveEvent
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel

class ScannerViewModel(
    val schedulers: SchedulerProvider,
    val productRepository: ProductRepository,
) : BaseRxViewModel() {
    /**
     * Typed Any, so observers must check the value's type themselves.
     */
    val statusLiveData = MutableLiveData<Any>()
    val notFoundEvent = SingleLiveEvent<Unit>()

    /** The product that a scanned code found, to open: a [common.ProductGalleryItem] or a [gallery.ProductGalleryBasic]. */
    val productEvent = MutableLiveData<Any>()
}
