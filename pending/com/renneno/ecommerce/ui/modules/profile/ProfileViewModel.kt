/*
 * Loads the current customer from the account repository at construction and on each refresh. It
 * publishes the customer's details through customerData and sets the busy flag for the length of
 * the request, sending failures to processError. It also turns a profile menu position into a
 * destination posted on navigationEvent.
 */
package com.renneno.ecommerce.ui.modules.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.ui.base.BaseViewModel
import extensions.applySchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import navigation.ChangeEmailDestination
import navigation.ChangePasswordDestination
import navigation.DeleteAccountDestination
import navigation.HobbiesDestination
import repository.AccountRepository
import schedulers.SchedulerProvider
import threading.MainThreadScheduler

class ProfileViewModel(
    private val schedulers: SchedulerProvider,
    private val accountRepository: AccountRepository,
) : BaseViewModel() {

    private val _customerData: MutableLiveData<Customer> = MutableLiveData()
    val customerData: LiveData<Customer> get() = _customerData

    private val _errorData: MutableLiveData<Throwable?> = MutableLiveData()
    val errorData: LiveData<Throwable?> = _errorData

    /**
     * The fetch starts as soon as the view model is built, before anything observes it.
     */
    init {
        loadData()
    }

    override fun refresh() {
        loadData()
    }

    private fun loadData() {
        // observeOn comes before doFinally and subscribeBy, so those LiveData writes happen on the
        // main thread. doOnSubscribe runs on whichever thread calls loadData.
        disposables.add(
            schedulers.applySchedulers(accountRepository.fetchCustomer())
                .observeOn(MainThreadScheduler.get())
                .doOnSubscribe { _isBusy.value = true }
                .doFinally { _isBusy.value = false }
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = { _customerData.value = it.details },
                ),
        )
    }

    /**
     * Maps 0 to change email, 1 to change password, 2 to hobbies and 3 to delete account. Any
     * other position, such as 4 or -1, throws.
     */
    fun navigateToNextView(position: Int) {
        val destination = when (position) {
            0 -> ChangeEmailDestination(true, true)
            1 -> ChangePasswordDestination(true, true)
            2 -> HobbiesDestination()
            3 -> DeleteAccountDestination(true, true)
            else -> throw IllegalArgumentException()
        }
        navigationEvent.value = destination
    }
}
