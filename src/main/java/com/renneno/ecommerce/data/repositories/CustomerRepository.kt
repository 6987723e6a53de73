package com.renneno.ecommerce.data.repositories

/** The customer's source (declared nowhere; written from the loyalty card dashboard's load). */
class CustomerRepository(private val accountRepository: AccountRepository) {
    /** The signed-in customer ([customerId] names them; the API answers for the token's one). */
    @Suppress("UNUSED_PARAMETER")
    fun getCustomerAsync(customerId: Int?) = accountRepository.getCustomer()
}
