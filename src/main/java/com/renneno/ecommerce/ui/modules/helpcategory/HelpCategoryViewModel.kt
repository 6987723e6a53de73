/*
 * Publishes the selected help category's children as a list through categories. loadData wraps
 * them in a Single, copies them to a List on the io scheduler and delivers the result on the main
 * thread, setting isLoading around the work and passing failures to processError.
 */
package com.renneno.ecommerce.ui.modules.helpcategory

import app.core.RxSchedulers as SchedulerProvider
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.Help
import com.renneno.ecommerce.data.api.models.HelpCategory
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class HelpCategoryViewModel @Inject constructor(
    private val schedulers: SchedulerProvider
) : BaseRxViewModel() {

    /**
     * Set by the fragment before loadData; reading it earlier throws.
     */
    lateinit var helpCategory: HelpCategory

    // `errors` in its version; the base holds the error events under that name.
    val loadErrors = MutableLiveData<Throwable>()
    val categories = MutableLiveData<List<Help>>()

    fun loadData() {
        // Kept in compositeDisposable; doFinally resets isLoading after success, error or disposal
        // alike.
        compositeDisposable.add(
            Single.just(helpCategory.children)
                .map { it.toList() }
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.value = true }
                .doFinally { isLoading.value = false }
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = { categories.value = it }
                )
        )
    }
}
