package com.renneno.ecommerce.ui.modules.returns.common.method

import databinding.ReturnsMethodBinding
import com.renneno.ecommerce.data.api.models.RmaTypeItem
import com.renneno.ecommerce.data.repositories.RmaRepository
import io.reactivex.rxjava3.core.Single
import java.util.WeakHashMap
import kotlinx.coroutines.rx3.rxSingle

/** The method step's API access (declared nowhere; written from the view model's call): the stand-in's return types. */
class ApiDependency(private val rmaRepository: RmaRepository) {

    val service = Service()

    inner class Service {
        /** `/rma/rmaTypeList` through the repository. */
        fun getRmaTypes(): Single<List<RmaTypeItem>> = rxSingle { rmaRepository.getTypeList() }
    }
}

/** The fragment's binding (declared nowhere; written from the fragment's call). */
internal fun ReturnsMethodFragment.asView(): ReturnsMethodBinding = binding

private val configStores = WeakHashMap<ReturnsMethodFragment, Any?>()

/** The app's configuration that the fragment's injection sets (declared nowhere; nothing reads it). */
internal var ReturnsMethodFragment.configStore: Any?
    get() = configStores[this]
    set(value) {
        configStores[this] = value
    }
