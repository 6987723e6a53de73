/*
 * Holds the state of the notify-when-available screen and sends the subscription request. The
 * fragment fills product, inStock and selectedVariant, and email is filled from the screen.
 * notifyWhenProductAvailable passes these to the repository. Completion opens the confirm dialog
 * through the navigation command, and any error goes to processError.
 */
package com.renneno.ecommerce.ui.modules.availabilitynotify

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.ui.base.BaseRxViewModel as BaseViewModel
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.ProductRepository
import common.navigateTo
import app.core.RxSchedulers as SchedulerProvider
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import app.cart5.AppPreferences as PreferencesRepository

class AvailabilityNotifyViewModel @Inject constructor(
    val schedulers: SchedulerProvider,
    val productRepository: ProductRepository,
    preferencesRepository: PreferencesRepository
) : BaseViewModel() {

    var product: Product? = null
    var inStock = false
    var selectedVariant: ProductVariant? = null
    val availableLiveData = MutableLiveData<Boolean>()
    val messageLiveData = MutableLiveData<Int>()
    /**
     * True when the stored email is blank, and it is the starting value of emailRequiredLiveData
     * below.
     */
    val isUserSubscribed = preferencesRepository.getUserEmail().isBlank()
    /**
     * With no stored email this starts true; with a stored email it starts false.
     */
    val emailRequiredLiveData = MutableLiveData(isUserSubscribed)
    /**
     * The address passed to the repository; it starts empty.
     */
    var email = ""

    fun notifyWhenProductAvailable() {
        // Does nothing while product is null. The repository call runs on the io scheduler and its
        // outcome is delivered on the main scheduler. The subscription is kept in disposables with
        // the view model's others.
        product?.run {
            productRepository
                .notifyWhenAvailable(this, selectedVariant, email)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribeBy(
                    onError = ::processError,
                    onComplete = { navigateToConfirmDialog() }
                )
                .addTo(disposables)
        }
    }

    private fun navigateToConfirmDialog() {
        navigateTo(
            R.id.action_to_confirm_dialog,
            navigation
        )
    }
}
