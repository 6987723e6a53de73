package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.ui.base.BaseViewModel

/** The signed-in customer (declared nowhere; written from the subscription settings): the id names the signed-in one. */
fun BaseViewModel.getCustomer(customerId: Int?) = accountRepository.getCustomer()
