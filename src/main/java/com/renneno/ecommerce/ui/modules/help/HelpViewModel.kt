/*
 * Loads help categories through the repository's API service and exposes them as a header row
 * followed by one row per category. Loading starts in init and again on retry. Each request is
 * subscribed on the IO scheduler, observed on the main thread, and wrapped in showLoading and
 * hideLoading. Errors go to processError.
 */
package com.renneno.ecommerce.ui.modules.help

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.HelpCategory
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel as BaseViewModel
import helpers.SchedulerHelper
import helpitems.HeaderItem
import helpitems.HelpCategoryItem
import helpitems.HelpItem
import helpitems.OpenHelpCategory
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import mappers.CategoryComparator
import app.core.RxSchedulers as SchedulerProvider
import singles.SingleSchedulers

class HelpViewModel(
    private val screenRepository: ScreenRepository,
    private val schedulers: SchedulerProvider
) : BaseViewModel() {

    val navigationEvents = MutableLiveData<Any>()

    val helpItems = MutableLiveData<List<HelpItem>>()

    init {
        loadData()
    }

    fun loadData() {
        val helpCategories = screenRepository.apiService.getHelpCategories()
        disposables.add(
            SchedulerHelper.subscribeOnIo(
                schedulers,
                SingleSchedulers.transform(helpCategories, helpCategories, CategoryComparator.DEFAULT, 2)
            )
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribeBy(onSuccess = ::updateHelpItems, onError = ::processError)
        )
    }

    override fun retry() {
        loadData()
    }

    private fun updateHelpItems(categories: List<HelpCategory>) {
        // The header always comes first, so two categories give three items and an empty category
        // list gives only the header.
        helpItems.value = listOf(HeaderItem) + categories.map {
            HelpCategoryItem(it, ::navigateToCorrectHelpCategory)
        }
    }

    private fun navigateToCorrectHelpCategory(category: HelpCategory) {
        navigation.value = OpenHelpCategory(category, true, true)
    }

}
