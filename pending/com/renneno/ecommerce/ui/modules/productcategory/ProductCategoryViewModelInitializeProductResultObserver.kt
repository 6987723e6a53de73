/*
 * Collects values from the filter subject as a flow and hands each mapped value to
 * handleFilterTypes, suspending until the flow ends.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import catalog.MappedFlow
import catalog.ViewModelMappedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

internal suspend fun ProductCategoryViewModel.initializeProductResultObserver() {
    // The filter subject is mapped in four steps before the results are handled
    val mapped = MappedFlow(
        ViewModelMappedFlow(
            ViewModelMappedFlow(MappedFlow(filterSubject.asFlow(), 0), this, 0),
            this,
            1
        ),
        1
    )
    // The catch sits after onEach, so it also catches failures thrown by handleFilterTypes, and
    // after any error the collection ends and later filter values are ignored.
    mapped
        .onEach { handleFilterTypes(it) }
        .catch { handleError(it) }
        .collect()
}
