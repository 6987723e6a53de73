package com.renneno.ecommerce.ui.modules.debug

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.MenuItem

/** The debug screen's items and loading state; loading runs [DebugViewModelLoadData], which loads nothing. */
class DebugViewModel : BaseViewModel() {

    val items = MutableLiveData<List<MenuItem>>(emptyList())

    val loading = MutableLiveData(LoadingState(true))

    init {
        DebugViewModelLoadData(this)()
    }
}
