/*
 * Backs the interview screen by loading disciplines and gender options from ScreenRepository,
 * publishing them as LiveData, and turning a gender choice into a final state. Both loads run on
 * the io scheduler and deliver on the main thread. They share a counter that keeps loading true
 * until every started load has ended. onGenderSelected searches the gender list cached by
 * loadGenders, so a choice made before that list arrives goes to processError.
 */
package com.renneno.ecommerce.ui.modules.interview

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.enums.GenderKind
import com.renneno.ecommerce.data.api.models.Discipline
import com.renneno.ecommerce.data.api.models.GenderContainer
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import interview.InterviewViewState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import preferences.PreferencesRepository
import app.core.RxSchedulers as SchedulerProvider

class InterviewViewModel(
    val screenRepository: ScreenRepository,
    val preferencesRepository: PreferencesRepository,
    val schedulers: SchedulerProvider
) : BaseRxViewModel() {

    val genderSelection = MutableLiveData<GenderKind>()
    /**
     * Flattened gender options from the last successful loadGenders; empty until then.
     */
    var genders: List<GenderContainer> = listOf()
    val disciplines = MutableLiveData<List<Discipline>>()
    val hobbiesEnabled = MutableLiveData<Boolean>()
    val femaleTitle = MutableLiveData<String>()
    val maleTitle = MutableLiveData<String>()

    /**
     * Same LiveData object as disciplines, so toggles from onHobbySelected appear here too.
     */
    val visibleDisciplines: MutableLiveData<List<Discipline>> = disciplines

    var firstLoad = false

    /** Number of loads still running; the progress indicator stays on while it is above zero. */
    private var pendingLoads = 0

    /** Where the interview ends (the gender step's outcome). */
    val state = MutableLiveData<InterviewViewState>()

    init {
        loadDisciplines()
        loadGenders()
        // Set once both loads have been started, not finished; onGenderSelected reads it to choose
        // the end state.
        firstLoad = true
    }

    override fun refresh() {
        loadDisciplines()
        loadGenders()
    }

    fun loadDisciplines() {
        // With both loads running, pendingLoads is 2; when one ends it drops to 1 and loading
        // stays true, and only the last end sets it false. doFinally also runs on error.
        val observer = screenRepository.fetchDisciplines()
            .map { it.disciplines to it.hobbiesEnabled }
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { pendingLoads++; loading.value = true }
            .doFinally { pendingLoads--; loading.value = pendingLoads > 0 }
            .subscribeBy(
                onError = ::processError,
                onSuccess = { (list, hobbies) ->
                    disciplines.value = list
                    hobbiesEnabled.value = hobbies
                }
            )
        disposables.add(observer)
    }

    fun loadGenders() {
        // firstOrError keeps only the first emission of the genders stream, and the grouped lists
        // in its values are merged into one. The success handler expects exactly one MALE and one
        // FEMALE entry.
        val observer = screenRepository
            .genderSource
            .genders()
            .firstOrError()
            .map { it.values.flatten() }
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { pendingLoads++; loading.value = true }
            .doFinally { pendingLoads--; loading.value = pendingLoads > 0 }
            .subscribeBy(
                onError = ::processError,
                onSuccess = { genders ->
                    this.genders = genders
                    val male = genders.single { it.genderKind == GenderKind.MALE }
                    val female = genders.single { it.genderKind == GenderKind.FEMALE }
                    maleTitle.value = male.image.genderId
                    femaleTitle.value = female.image.genderId
                }
            )
        disposables.add(observer)
    }

    fun onGenderSelected(kind: GenderKind) {
        // Finds the cached container, initializes the session with its settings, then stores the
        // selected gender. The state is posted only after both steps complete. An empty cache or a
        // missing or duplicated kind ends in processError.
        val disposable = Single.fromCallable { genders.single { it.genderKind == kind } }
            .flatMap { container ->
                screenRepository
                    .initializeSessionIfNeeded(container.sessionSettings)
                    .toSingleDefault(container)
            }
            .flatMapCompletable { screenRepository.genderSource.setSelectedGender(kind) }
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ::processError,
                onComplete = {
                    state.value = if (firstLoad) {
                        InterviewViewState.Finished(true)
                    } else {
                        InterviewViewState.FinishedWithoutApproval(false)
                    }
                }
            )
        disposables.add(disposable)
    }

    /** A discipline tapped on the hobbies step: its selection is toggled in the list shown. */
    fun onHobbySelected(disciplineId: Int) {
        // Flips selected only on entries whose id matches: with ids 1 and 2, tapping 2 changes
        // just the second. A null list stays null.
        disciplines.value = disciplines.value?.map {
            if (it.disciplineId == disciplineId) it.copy(it.disciplineId, it.disciplineName, it.femaleImage, it.maleImage, !it.selected) else it
        }
    }
}
