package com.renneno.ecommerce.ui.modules.account.welbenix.coupons

import androidx.paging.Pager
import androidx.paging.PagingData
import kotlinx.coroutines.flow.onStart

// Emits an empty page before the pager's own data
internal fun <Key : Any, Value : Any> Pager<Key, Value>.emitCoupons() = flow.onStart { emit(PagingData.empty()) }
