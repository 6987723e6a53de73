/*
 * Loads one help category, taken from the navigation arguments when present and otherwise from the
 * API, and exposes its title, the category itself and its entries as LiveData. Loading starts in
 * init and can be repeated through loadData, which raises isLoading around the work.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq.faqdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Help
import com.renneno.ecommerce.data.api.models.HelpCategory
import com.renneno.ecommerce.data.repositories.RegulationRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mappers.ApiMappers
import navigation.FaqDetailsFragmentArgs
import kotlinx.coroutines.rx3.await

@HiltViewModel
class FaqDetailsViewModel @Inject constructor(
    private val repository: RegulationRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(){

    val args = FaqDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Filled from the arguments so the title shows before loading finishes.
     */
    val titleLiveData: MutableLiveData<String> = MutableLiveData<String>(args.categoryName)

    val categoryLiveData: MutableLiveData<HelpCategory> = MutableLiveData<HelpCategory>()

    val faqsLiveData: MutableLiveData<List<Help>> = MutableLiveData<List<Help>>()

    init {
        loadData()
    }

    public override fun loadData() {
        launch {
            this.isLoading.value = true
            kotlin.runCatching {
                // The category passed in the arguments is used as is; otherwise it is fetched
                args.cachedCategory
                    ?: repository.api.getHelpCategory(args.categoryId).map(ApiMappers.HELP_CATEGORY).await()
            }.onFailure {
                handleError(it)
            }.onSuccess { category ->
                categoryLiveData.value = category
                // Marks an entry as HTML only when its answer contains the exact lowercase text
                // <html>, so an answer with <HTML> yields false.
                faqsLiveData.value = category.children.map { faqs ->
                    faqs.copy(isHtml = faqs.answer.contains("<html>"))
                }
            }
            // Runs after both success and failure, since runCatching keeps the exception from
            // leaving the coroutine.
            this.isLoading.value = false
        }
    }

}
