/*
 * Runs a survey question screen. It keeps one UI state flow, built from the navigation arguments,
 * and on start restores the progress this user saved for the survey. UI events arrive through
 * onEvent. Each edit to an answer, email, phone field or image recomputes whether the next button
 * is enabled. A next request goes through navigateToNextQuestion. On an intermediate question it
 * saves progress, shows the correct answers for one second and then advances. On the last question
 * it submits every answer and posts a command that opens the result screen. Phone prefixes load
 * asynchronously at init, and selected images are size-checked before they are stored.
 */
package com.renneno.ecommerce.ui.modules.survey.question

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.SurveyQuestionKind
import com.renneno.ecommerce.data.models.SavedAnswer
import com.renneno.ecommerce.data.models.SurveyProgress
import com.renneno.ecommerce.data.repositories.FileRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.data.repositories.SurveyEndedException
import com.renneno.ecommerce.data.repositories.SurveyRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultType
import core.AppInfo as AppConfig
import common.isValidEmail
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import phonecodes.GetPhoneCodesUseCase
import adapters.GetPrefixFromPhoneNumberUseCase
import phonevalidation.IsPhoneNumberValidUseCase
import pl.com.renneno.ecommerce.R
import app.cart5.AppPreferences
import app.compose3.SurveyAnswerUiModel
import app.compose3.ActionToSurveyResultFragment
import app.compose3.SurveyEvent
import app.compose3.CloseClicked
import app.compose3.CreateTempImage
import app.compose3.EmailChanged
import app.compose3.EmptyAnswer
import app.compose3.ImageRemoved
import app.compose3.ImageSelected
import app.compose3.NextClicked
import app.compose3.NextQuestion
import app.compose3.OpenAnswerChanged
import app.compose3.PhoneNumberChanged
import app.compose3.PhonePrefixChanged
import app.compose3.SelectAnswer
import app.compose3.SurveyQuestionFragmentArgs
import app.compose3.SurveyQuestionUiState
import timber.log.Timber
import useranswers.SaveUserAnswersUseCase

@HiltViewModel
class SurveyQuestionViewModel @Inject constructor(
    private val surveyRepository: SurveyRepository,
    private val analytics: Analytics,
    private val saveUserAnswersUseCase: SaveUserAnswersUseCase,
    private val preferencesRepository: AppPreferences,
    private val fileRepository: FileRepository,
    private val storeRepository: StoreRepository,
    private val appInfo: AppConfig,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    private val getPrefixFromPhoneNumberUseCase: GetPrefixFromPhoneNumberUseCase,
    private val isPhoneNumberValidUseCase: IsPhoneNumberValidUseCase,
    @ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Arguments are read from the saved state handle. The question list must not be empty, because
     * the initial state calls first() on it.
     */
    private val surveyState = SurveyQuestionFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Progress counts one extra step beyond the questions: with 4 questions the start value is 1/5
     * = 0.2. correctAnswers maps each question id to the ids of its answers flagged correct.
     */
    private val stateFlow = MutableStateFlow(
        SurveyQuestionUiState(
            isLoading = false,
            survey = surveyState.survey,
            questions = surveyState.questions.toList(),
            currentQuestion = surveyState.questions.first(),
            currentQuestionNumber = 0,
            selectedAnswer = null,
            enteredAnswerText = "",
            enteredEmail = "",
            enteredPhonePrefix = "",
            enteredPhoneNumber = "",
            prefixes = emptyList(),
            currentCountryCode = "",
            savedUserAnswers = emptyMap(),
            correctAnswers = surveyState.questions.associate { question ->
                question.id to question.answers.filter { it.correct }.map { it.id }
            },
            progress = 1 / (surveyState.questions.size + 1).toFloat(),
            selectedImageUri = null,
            imageSizeError = null,
            isNextButtonEnabled = false,
            isCorrectAnswerVisible = false,
            cameraImageUriForAction = null,
        ),
    )
    /**
     * Read-only view for the UI. All writes go through stateFlow inside this class.
     */
    val readOnlyStateFlow: StateFlow<SurveyQuestionUiState> = stateFlow.asStateFlow()

    init {
        // Loads the dialing prefixes shown in the phone prefix picker. Restoring saved answers
        // below does not wait for this block.
        launchInViewModelScope("load_phone_prefixes", true) {
            val phoneCodes = getPhoneCodesUseCase()

            // Each entry becomes its first calling code with a leading plus, so a code of 48 gives
            // "+48". Every entry needs at least one calling code, or first() throws.
            val prefixList = phoneCodes.map { "+${it.callingCodes.first()}" }

            stateFlow.update { old ->
                old.copy(
                    prefixes = prefixList,
                )
            }
        }

        // Restore answers saved for this survey by the current user and continue from the first unanswered question
        runCatching {
            // Saved answers are keyed first by user id and then by survey id. A missing user or
            // survey falls through to an empty map.
            val userSurveys = preferencesRepository.getUsersSurveyAnswers()[preferencesRepository.getUserId()]
            val savedProgress = userSurveys?.surveys?.get(surveyState.survey.id)
            // Converts each stored answer back to the UI model and parses the stored image string
            // into a Uri. This is the reverse of the conversion in processIntermediateQuestion.
            val savedAnswers = savedProgress?.answers?.mapValues { (_, saved) ->
                SurveyAnswerUiModel(
                    saved.answerId,
                    saved.content,
                    saved.email,
                    null,
                    saved.imageUri?.let { Uri.parse(it) },
                )
            } ?: emptyMap()

            stateFlow.update { state ->
                val answeredCount = savedAnswers.size
                val questions = surveyState.questions.toList()
                // Resumes at the index equal to the number of saved answers. Example: 4 questions
                // with 2 saved answers resumes at index 2 with progress 3/5. When the count
                // reaches the question count, getOrElse falls back to the last question.
                val question = questions.getOrElse(answeredCount) { questions.last() }
                state.copy(
                    currentQuestion = question,
                    currentQuestionNumber = answeredCount,
                    savedUserAnswers = savedAnswers,
                    progress = (answeredCount + 1).toFloat() / (surveyState.questions.size + 1),
                    selectedImageUri = savedAnswers[question.id]?.imageUri,
                )
            }
        }.onSuccess {
            // Runs only after a successful restore, so the next button reflects any restored image
            // for the current question.
            refreshNavigation()
        }.onFailure {
            // Any exception while reading preferences leaves the initial state unchanged. It is
            // only logged.
            Timber.e(it)
        }
    }

    /**
     * Creates an empty temp JPEG in the cache directory on the IO dispatcher. It then wraps the
     * file as a FileProvider content URI under the authority from appInfo, so access to it can be
     * granted to another app.
     */
    private suspend fun createTempImageUri(): Uri {
        return withContext(ioDispatcher) {
            val tempJpg = File.createTempFile("camera_image", ".jpg", context.cacheDir)
            FileProvider.getUriForFile(
                context,
                appInfo.authorityGallery(),
                tempJpg,
            )
        }
    }

    /**
     * The answer counts as valid only when all three checks pass. The email and phone checks apply
     * only when the current question requires them.
     */
    private fun isAnswerValid(state: SurveyQuestionUiState): Boolean {
        val question = state.currentQuestion
        val imageUri = state.selectedImageUri
        val enteredAnswer = state.enteredAnswerText
        val enteredPhoneNumber = state.enteredPhoneNumber

        val isEmailValid =
            if (question.emailRequired) isValidEmail(state.enteredEmail) else true
        val isPhoneValid =
            if (question.phoneNumberRequired) {
                // A blank number fails before the use case is called. Otherwise the prefix, number
                // and current country code are validated together.
                enteredPhoneNumber.isNotBlank() &&
                        isPhoneNumberValidUseCase(
                            state.enteredPhonePrefix,
                            enteredPhoneNumber,
                            state.currentCountryCode,
                        )
            } else {
                true
            }

        // The answer check depends on the question kind. IMAGE_WITH_TEXT needs both non-blank text
        // and an image. Any other kind is never valid, so the next button stays disabled.
        val isAnswerValid = when (question.kind) {
            SurveyQuestionKind.IMAGE -> imageUri != null
            SurveyQuestionKind.OPEN -> enteredAnswer.isNotBlank()
            SurveyQuestionKind.CLOSED -> state.selectedAnswer != null
            SurveyQuestionKind.IMAGE_WITH_TEXT -> enteredAnswer.isNotBlank() && imageUri != null
            else -> false
        }

        return isEmailValid && isPhoneValid && isAnswerValid
    }

    /**
     * The field events each copy the state and recompute isNextButtonEnabled from the new copy in
     * the same update. This keeps the flag in step with the field that just changed.
     */
    fun onEvent(event: SurveyEvent) {
        when (event) {
            is EmptyAnswer -> Unit

            is SelectAnswer -> {
                stateFlow.update {
                    val newState = it.copy(selectedAnswer = event.answerId)
                    newState.copy(isNextButtonEnabled = isAnswerValid(newState))
                }
            }

            is OpenAnswerChanged -> {
                stateFlow.update {
                    val newState = it.copy(enteredAnswerText = event.text)
                    newState.copy(isNextButtonEnabled = isAnswerValid(newState))
                }
            }

            is EmailChanged -> {
                stateFlow.update {
                    val newState = it.copy(enteredEmail = event.email)
                    newState.copy(isNextButtonEnabled = isAnswerValid(newState))
                }
            }

            is PhonePrefixChanged -> {
                stateFlow.update {
                    val newState = it.copy(enteredPhonePrefix = event.prefix)
                    newState.copy(isNextButtonEnabled = isAnswerValid(newState))
                }
            }

            is PhoneNumberChanged -> {
                stateFlow.update {
                    val newState = it.copy(enteredPhoneNumber = event.number)
                    newState.copy(isNextButtonEnabled = isAnswerValid(newState))
                }
            }

            is CloseClicked -> {
                // Closing pops the whole navigation graph rather than a single screen.
                postCommand(NavigateAction(R.id.action_pop_graph))
            }

            is ImageSelected -> {
                val uri = event.uri
                if (uri != null) {
                    // Size validation runs in a launched block. If the repository returns a
                    // failure, getOrThrow rethrows it inside the block and the state is not
                    // updated. A false result clears the image and sets the too-large error
                    // message.
                    launchInViewModelScope("validate_image_size", true) {
                        val resp = fileRepository.validateTempFileAsPhoto(uri).getOrThrow()
                        stateFlow.update { old ->
                            old.copy(
                                selectedImageUri = if (resp) {
                                    uri
                                } else {
                                    null
                                },
                                imageSizeError = if (resp) null else R.string.survey_error_image_too_large,
                            )
                        }
                        // The update above does not recompute the button flag, so it is refreshed
                        // separately.
                        refreshNavigation()
                    }
                } else {
                    // A null uri clears both the image and any earlier size error.
                    stateFlow.update { old ->
                        old.copy(
                            selectedImageUri = null,
                            imageSizeError = null,
                        )
                    }
                    refreshNavigation()
                }
            }

            is CreateTempImage -> {
                // The URI is stored in state so the UI can pass it to the camera action.
                launchInViewModelScope("create_temp_image", true) {
                    val uri = createTempImageUri()
                    stateFlow.update {
                        it.copy(cameraImageUriForAction = uri)
                    }
                }
            }

            is NextClicked -> {
                // Ignored while loading. isLoading is set only during final submission, which
                // prevents a second submit while the first is in flight. NextQuestion has no such
                // check.
                if (!readOnlyStateFlow.value.isLoading) {
                    launchInViewModelScope("process_next_question", true) {
                        navigateToNextQuestion()
                    }
                }
            }

            is NextQuestion -> {
                launchInViewModelScope("process_next_question", true) {
                    navigateToNextQuestion()
                }
            }

            is ImageRemoved -> {
                stateFlow.update {
                    val newState = it.copy(selectedImageUri = null)
                    newState.copy(isNextButtonEnabled = isAnswerValid(newState))
                }
            }
        }
    }

    /**
     * Works on one snapshot of the state. The answers and the last-question flag both come from
     * that snapshot, so later state updates do not affect this choice.
     */
    private suspend fun navigateToNextQuestion() {
        val state = readOnlyStateFlow.value
        val allAnswers = state.prepareSurveyAnswers()

        val isLastQuestion = state.isLastQuestion

        if (isLastQuestion) {
            processFinalQuestion(allAnswers)
        } else {
            processIntermediateQuestion(allAnswers, state)
        }
    }

    /**
     * Saves progress before advancing, so reopening the survey resumes at the next question. Image
     * URIs are stored as strings.
     */
    private suspend fun processIntermediateQuestion(
        answers: Map<Int, SurveyAnswerUiModel>,
        state: SurveyQuestionUiState,
    ) {
        val surveyId = surveyState.survey.id
        val progressToSave = SurveyProgress(
            answers.mapValues { (_, answerUi) ->
                SavedAnswer(
                    answerId = answerUi.answerId,
                    content = answerUi.content,
                    email = answerUi.email,
                    imageUri = answerUi.imageUri?.toString(),
                )
            },
        )
        saveUserAnswersUseCase.saveProgress(surveyId, progressToSave)
        // -1 is logged when no closed answer is selected, for example on open or image questions.
        analytics.logSurveyQuestionAnswer(surveyId, state.currentQuestion.id, state.selectedAnswer ?: -1)

        // Shows the correct answers for one second before switching to the next question.
        stateFlow.update { state ->
            state.copy(isCorrectAnswerVisible = true)
        }

        delay(1.seconds)
        stateFlow.update { state ->
            val nextQuestion = state.questions[state.currentQuestionNumber + 1]
            state.copy(
                currentQuestion = nextQuestion,
                currentQuestionNumber = state.currentQuestionNumber + 1,
                selectedAnswer = null,
                enteredAnswerText = "",
                enteredEmail = "",
                savedUserAnswers = answers,
                progress = (state.currentQuestionNumber + 2).toFloat() / (surveyState.questions.size + 1),
                selectedImageUri = answers[nextQuestion.id]?.imageUri,
                isCorrectAnswerVisible = false,
            )
        }
        // The next question may bring back a saved image, so the button flag is recomputed.
        refreshNavigation()
    }

    /**
     * Uses the same one-second reveal as intermediate questions. If no answer has an id, non-blank
     * content or an image, saved progress is cleared and the failure result opens without
     * submitting anything.
     */
    private suspend fun processFinalQuestion(answers: Map<Int, SurveyAnswerUiModel>) {
        val survey = surveyState.survey

        stateFlow.update { state ->
            state.copy(isCorrectAnswerVisible = true)
        }

        delay(1.seconds)

        val hasAnyAnswer = answers.values.any { answer ->
            answer.answerId != null ||
                    answer.content.isNullOrBlank().not() ||
                    answer.imageUri != null
        }

        if (!hasAnyAnswer) {
            saveUserAnswersUseCase.saveProgress(survey.id, SurveyProgress(emptyMap()))
            postCommand(ActionToSurveyResultFragment(survey, SurveyResultType.FAILURE))
        } else {
            // isLoading blocks further NextClicked events while the request runs.
            stateFlow.update { state ->
                state.copy(isLoading = true)
            }

            runCatching {
                // Answers are re-keyed from question id to question object. An id with no matching
                // question makes first() throw inside runCatching, which leads to onFailure. On
                // success the returned boolean selects SUCCESS or FAILURE, and saved progress is
                // cleared only then.
                surveyRepository.postSurveyAnswers(survey, answers.mapKeys { (id, _) -> surveyState.questions.first { it.id == id } })
            }.onSuccess { correct ->
                saveUserAnswersUseCase.saveProgress(survey.id, SurveyProgress(emptyMap()))
                postCommand(
                    ActionToSurveyResultFragment(
                        survey,
                        if (correct) SurveyResultType.SUCCESS else SurveyResultType.FAILURE,
                    ),
                )
            }.onFailure { e ->
                if (e is ApiException && e.code == 422) {
                    // HTTP 422 and SurveyEndedException both lead to the WAIT result, and saved
                    // progress is kept. Any other error goes to handleCoroutineException.
                    postCommand(ActionToSurveyResultFragment(survey, SurveyResultType.WAIT))
                } else if (e is SurveyEndedException) {
                    postCommand(ActionToSurveyResultFragment(survey, SurveyResultType.WAIT))
                } else {
                    handleCoroutineException(e)
                }
            }

            // Runs after both success and handled failure, so NextClicked is accepted again.
            stateFlow.update { state -> state.copy(isLoading = false) }
        }
    }

    /**
     * Recomputes only the button flag from the current state. It is called after updates that
     * change the image or the question without recomputing the flag themselves.
     */
    fun refreshNavigation() {
        stateFlow.update { state ->
            state.copy(
                isNextButtonEnabled = isAnswerValid(state),
            )
        }
    }
}
