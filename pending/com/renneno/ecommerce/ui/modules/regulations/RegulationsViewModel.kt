/*
 * Loads the regulations from the screen repository when created and again on retry, and turns a
 * tapped regulation into a navigation event. The repository's grouped result is flattened on the
 * io scheduler and delivered to regulations on the main thread. pendingData stays true while the
 * request runs. The subscription is added to disposables, and any failure goes to processError.
 */
package com.renneno.ecommerce.ui.modules.regulations

import ac.SchedulerProvider
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.models.Regulation
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.BaseViewModel2
import io.reactivex.rxjava3.kotlin.subscribeBy
import nb.NavigationFactory
import sm.MainThreadSchedulers
import xp.Logger

class RegulationsViewModel(
    private val screenRepository: ScreenRepository,
    private val schedulers: SchedulerProvider
) : BaseViewModel2() {
    private val pendingData = MutableLiveData<Boolean>()

    val regulations = MutableLiveData<List<Regulation>>()

    init {
        loadData()
    }

    override fun retry() {
        loadData()
    }

    /**
     * Picks a destination from the regulation's kind; for PROMOTION the choice depends on how many
     * elements it has, and any other kind is only logged.
     */
    fun navigateToCorrectRegulation(regulation: Regulation) {
        when (regulation.kind) {
            RegulationKind.GENERAL -> {
                navigation.value = NavigationFactory.regulations(
                    RegulationKind.GENERAL, landscape = true, entryDirection = false)
            }
            RegulationKind.PROMOTION -> {
                // a single document opens directly as a PDF
                if (regulation.elements.size == 1) {
                    val element = regulation.elements.first()
                    // A missing pdfUrl is passed on as an empty string.
                    navigation.value = NavigationFactory.pdf(element.title, element.pdfUrl ?: "", false, false)
                } else {
                    // With zero elements or several, for example three, the element list screen
                    // opens instead.
                    navigation.value = NavigationFactory.regulationElements(regulation.title, regulation)
                }
            }
            RegulationKind.COOKIES -> {
                navigation.value = NavigationFactory.cookieSettings(true, false)
            }
            RegulationKind.CONTEST -> {
                navigation.value = NavigationFactory.regulationElements(regulation.title, regulation)
            }
            RegulationKind.PRIVACY_POLICY, RegulationKind.LOYALTY_PROGRAM -> {
                navigation.value = NavigationFactory.regulations(regulation.kind, true, false)
            }
            else -> Logger.log("Unknown regulation kind: ${regulation.kind}")
        }
    }

    private fun loadData() {
        screenRepository.regulationsSource()
            // flattens the grouped regulations into one list
            .map { it.values.flatten() }
            .subscribeOn(schedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnSubscribe { pendingData.value = true }
            .doFinally { pendingData.value = false }
            .subscribeBy(onError = ::processError, onSuccess = regulations::setValue)
            .also { disposables.add(it) }
    }
}
