/*
 * Runs one survey question screen. It keeps a mutable state flow that the UI reads through a
 * read-only flow, checks whether the current answer can be submitted, and on submit adds that
 * answer to a map keyed by question id before moving on. Loading fills the list of phone prefixes
 * and picks a default one for the stored country. Image picks are size-checked through the file
 * repository, and a photo from the camera first gets a cache file URI.
 */
package com.renneno.ecommerce.ui.modules.survey.question

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.compose3.SurveyQuestionUiState
import app.compose3.SurveyAnswerUiModel
import com.renneno.ecommerce.data.repositories.FileRepository
import com.renneno.ecommerce.data.repositories.PreferencesRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.io.File
import com.renneno.ecommerce.domain.GetPhoneCodesUseCase
import com.renneno.ecommerce.domain.GetPrefixFromPhoneNumberUseCase
import com.renneno.ecommerce.AppInfo
import pl.com.renneno.ecommerce.R

class SurveyQuestionViewModel(
    private val stateFlow: MutableStateFlow<SurveyQuestionUiState>,
    override val readOnlyStateFlow: StateFlow<SurveyQuestionUiState>,
    private val fileRepository: FileRepository,
    private val storeRepository: StoreRepository,
    private val preferencesRepository: PreferencesRepository,
    private val appInfo: AppInfo,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    private val getPrefixFromPhoneNumberUseCase: GetPrefixFromPhoneNumberUseCase,
    private val context: Context
) : BaseViewModel(), SurveyQuestionStateHandler {

    /**
     * Only the URI is made here; the jpg file is not created, since the camera app writes it. The
     * authority must match a FileProvider declared for this package, or getUriForFile throws.
     */
    private suspend fun createTempImageUri(): Uri = withContext(Dispatchers.IO) {
        val fileName = "photo_${System.currentTimeMillis()}.jpg"
        val cacheDir = File(context.cacheDir, "images")
        val file = File(cacheDir, fileName)
        // Creates cache/images so the path exists before the file is written.
        file.parentFile?.mkdirs()
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    }

    /**
     * Checks the answer content only, not email or phone. While loading, the answer is never
     * valid.
     */
    private fun isAnswerDataValid(state: SurveyQuestionUiState): Boolean {
        val question = state.currentQuestion

        if (state.isLoading) return false

        return when (question.answerType) {
            // Multiple choice needs a selection and must not be a true/false question.
            SurveyAnswerType.MULTIPLE_CHOICE -> {
                state.selectedAnswer != null && !question.isTrueFalse
            }
            // Whether the question is true/false or not, a selected answer is needed.
            SurveyAnswerType.SINGLE_CHOICE -> {
                if (question.isTrueFalse) {
                    state.selectedAnswer != null
                } else {
                    state.selectedAnswer != null
                }
            }
            SurveyAnswerType.TEXT_INPUT -> {
                state.enteredAnswerText.isNotBlank()
            }
            SurveyAnswerType.NONE -> {
                true
            }
            SurveyAnswerType.IMAGE_INPUT -> {
                state.selectedImageUri != null && state.imageSizeError == null
            }
            // A missing answer type is handled the same way as image input.
            null -> {
                state.selectedImageUri != null && state.imageSizeError == null
            }
        }
    }

    /**
     * Adds the email and phone checks to the content check. The email is trimmed and matched
     * against Android's EMAIL_ADDRESS pattern. The phone number is not trimmed and is only checked
     * for length: "12345" fails and "123456" passes.
     */
    private fun isAnswerValid(state: SurveyQuestionUiState): Boolean {
        val question = state.currentQuestion
        val dataIsValid = isAnswerDataValid(state)

        val emailIsValid = when {
            !question.emailRequired -> true
            state.enteredEmail.isBlank() -> false
            else -> android.util.Patterns.EMAIL_ADDRESS.matcher(state.enteredEmail.trim()).matches()
        }

        val phoneIsValid = when {
            !question.phoneNumberRequired -> true
            state.enteredPhoneNumber.isBlank() -> false
            else -> state.enteredPhoneNumber.length >= 6
        }

        return dataIsValid && emailIsValid && phoneIsValid
    }


    /**
     * The stored country code is matched to a country change request, and that request's name in
     * upper case is the key into the phone code map.
     */
    private suspend fun loadInitialData() {
        runCatchingWithLogs {
            val countries = storeRepository.getCountries()
            val countryIds = countries.map { it.id }

            val phoneCodesMap = getPhoneCodesUseCase(countryIds)
            val allPrefixes = phoneCodesMap.values.flatten().distinct()

            val currentCountryCode =
                appInfo.countryChangeRequests.find { it.countryCode == preferencesRepository.getCountryCode() }?.name?.uppercase()
                    ?: ""

            // Tries the country's first prefix, then the first of all distinct prefixes, then "".
            // For example, with {"PL": ["+48"], "DE": ["+49"]} and key "PL" the result is "+48";
            // with key "" it falls back to the first distinct prefix.
            val defaultPrefix = phoneCodesMap[currentCountryCode]?.firstOrNull() ?: allPrefixes.firstOrNull() ?: ""

            stateFlow.getAndUpdate {
                it.copy(
                    enteredPhonePrefix = defaultPrefix,
                    prefixes = allPrefixes,
                    currentCountryCode = currentCountryCode,
                )
            }
        }
    }

    private suspend fun navigateToNextQuestion() {
        val currentState = readOnlyStateFlow.value
        val currentQuestion = currentState.currentQuestion

        // A phone number is built only when one is required and was entered. The first part of the
        // use case's result loses any leading "+", so ("+48", "600100200") gives "48600100200".
        val phoneNumber = if (currentQuestion.phoneNumberRequired && currentState.enteredPhoneNumber.isNotBlank()) {
            getPrefixFromPhoneNumberUseCase(
                (currentState.enteredPhonePrefix + currentState.enteredPhoneNumber),
                currentState.enteredPhonePrefix,
                currentState.currentCountryCode
            ).let {
                (it.first.removePrefix("+") + it.second)
            }
        } else {
            null
        }

        // Blank text or email is stored as null instead of "".
        val userAnswer = SurveyAnswerUiModel(
            selectedAnswer = currentState.selectedAnswer,
            text = currentState.enteredAnswerText.trim().ifBlank { null },
            email = currentState.enteredEmail.trim().ifBlank { null },
            phoneNumber = phoneNumber,
            image = currentState.selectedImageUri
        )

        // Adding to the map replaces any earlier answer for the same question id.
        val updatedAnswers = currentState.savedUserAnswers + (currentQuestion.id to userAnswer)

        // The question number starts at 0, so with 5 questions the one at index 4 is the last.
        if (currentState.currentQuestionNumber == currentState.questions.size - 1) {
            processFinalQuestion(updatedAnswers)
        } else {
            processIntermediateQuestion(updatedAnswers, currentState)
        }
    }

    private suspend fun handleImageSelection(uri: Uri) {
        runCatching { fileRepository.getFileSize(uri) }
            .onSuccess { size ->
                // Images without a known size or larger than 5 MB are rejected
                val isSizeValid = size != null && size <= 5_000_000L
                stateFlow.update {
                    val updated = it.copy(
                        selectedImageUri = if (isSizeValid) uri else null,
                        imageSizeError = if (isSizeValid) null else R.string.survey_error_image_too_large,
                    )
                    // Validity is computed from the updated copy, so the flag matches the new
                    // image fields.
                    updated.copy(isAnswerValid = isAnswerValid(updated))
                }
            }
            .onFailure {
                // If the size lookup fails, the previous URI stays but the error is set, so image
                // answers become invalid.
                stateFlow.update {
                    val updated = it.copy(imageSizeError = R.string.survey_error_image_generic_load_fail)
                    updated.copy(isAnswerValid = isAnswerValid(updated))
                }
            }
    }

    /**
     * The new URI is kept in state for the camera action to write to.
     */
    private suspend fun updateCameraImageUri() = runCatchingWithLogs {
        createTempImageUri()
    }.onSuccess { uri ->
        stateFlow.getAndUpdate { it.copy(cameraImageUriForAction = uri) }
    }
}
