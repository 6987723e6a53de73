/*
 * Loads the About entries from the screen repository when the view model is created and again on
 * each refresh, then publishes them through aboutData. The loading status goes to statusData, and
 * errors go to processError.
 */
package com.renneno.ecommerce.ui.modules.about

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.About
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import schedulers.MainSchedulers
import util.SchedulerProvider

class AboutViewModel(
    val screenRepository: ScreenRepository,
    val schedulers: SchedulerProvider,
) : BaseViewModel() {

    val aboutData = MutableLiveData<List<About>>()
    val statusData = MutableLiveData<Status>()

    init {
        loadData()
    }

    fun loadData() {
        screenRepository.getAbout()
            .map { it.values.flatten() }
            .compose(schedulers.applyIoScheduler())
            .observeOn(MainSchedulers.mainThread())
            .doOnSubscribe { statusData.value = Status.LOADING }
            .doFinally { statusData.value = Status.SUCCESS }
            .subscribeBy(onError = ::processError, onSuccess = aboutData::setValue)
            .disposeOnCleared()
    }

    override fun refresh() {
        loadData()
    }

}
