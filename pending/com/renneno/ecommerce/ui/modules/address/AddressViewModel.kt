/*
 * Fetches the account's addresses, moves the default and default-shipping entries to the front,
 * and publishes the result in addresses. Each load or update runs on the io scheduler and delivers
 * on the main thread. isLoading is true for the length of each call, errors go to processError,
 * and every subscription is held in disposables. An update saves the address first and then
 * fetches the whole list again.
 */
package com.renneno.ecommerce.ui.modules.address

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.ui.base.BaseViewModel2
import io.reactivex.rxjava3.kotlin.subscribeBy
import repository.AccountRepository
import scheduling.SchedulerProvider
import threading.MainThreadSchedulers

class AddressViewModel(
    private val schedulers: SchedulerProvider,
    private val accountRepository: AccountRepository,
) : BaseViewModel2() {

    val pendingAddresses = MutableLiveData<List<Address>>()
    val addresses = MutableLiveData<List<Address>>(emptyList())

    // Puts the default address first, followed by the default shipping address
    private fun List<Address>.sortAddresses(): List<Address> {
        val newAddresses: MutableList<Address> = this.toMutableList()
        val default = this.find { it.isDefault == true }
        val shippingByDefault = this.find { it.isShippingDefault == true }

        // Shipping is moved first and default second, so default ends at index 0 and shipping
        // default at index 1; e.g. [A, B(shipping), C(default)] becomes [B, A, C] and then [C, B,
        // A]. If one address is both, it appears once at the front.
        if (shippingByDefault != null) {
            newAddresses.remove(shippingByDefault)
            newAddresses.add(0, shippingByDefault)
        }

        if (default != null) {
            newAddresses.remove(default)
            newAddresses.add(0, default)
        }

        return newAddresses
    }

    fun loadData() {
        disposables.add(
            accountRepository.fetchAddresses()
                .map { it.sortAddresses() }
                .subscribeOn(schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSubscribe { isLoading.value = true }
                .doFinally { isLoading.value = false }
                .subscribeBy(::processError, addresses::setValue)
        )
    }

    fun updateAddress(
        address: Address,
    ) {
        // The fetch starts only after the update finishes, so the new list includes the saved
        // change.
        disposables.add(
            accountRepository.updateAddress(address).andThen(
                accountRepository.fetchAddresses()
            )
                .map { it.sortAddresses() }
                .subscribeOn(schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSubscribe { isLoading.value = true }
                .doFinally { isLoading.value = false }
                .subscribeBy(::processError) { addresses.value = it }
        )
    }

    /**
     * A refresh simply runs the full load again.
     */
    override fun refresh() {
        loadData()
    }
}
