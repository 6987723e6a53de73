/*
 * Fetches a regulation PDF from the screen repository for the set URL and publishes its body as a
 * string, raising the loading flag for the duration of the call.
 */
package com.renneno.ecommerce.ui.modules.pdf

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel

open class PdfViewModel(
    private val screenRepository: ScreenRepository,
) : BaseRxViewModel() {
    /**
     * Must be assigned before load runs, or reading it throws.
     */
    lateinit var pdfUrl: String

    override val isLoading = MutableLiveData<Boolean>()
    val pdfError = MutableLiveData<Any>()

    val pdfSource = MutableLiveData<String>()

    final fun load() {
        launchInViewModelScope("load_pdf", true) {
            isLoading.value = true
            runCatching { screenRepository.getRegulationPdf(pdfUrl) }
                .onFailure(::processError)
                .onSuccess { pdfSource.value = it.body.string() }
            isLoading.value = false
        }
    }
}
