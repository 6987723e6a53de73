package com.renneno.ecommerce.ui.modules.scanner

import core.SchedulerProvider
import core.SingleLiveEvent
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.BaseViewModel2

class ScannerViewModel(
    val schedulers: SchedulerProvider,
    val productRepository: ProductRepository,
) : BaseViewModel2() {
    /**
     * Typed Any, so observers must check the value's type themselves.
     */
    val statusLiveData = MutableLiveData<Any>()
    val notFoundEvent = SingleLiveEvent<Unit>()
}
