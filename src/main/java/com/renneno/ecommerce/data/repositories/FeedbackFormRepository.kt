/*
 * Talks to the API about feedback forms: it fetches the current form and posts app reviews against
 * that form's id. Both submit methods build the same nested "app_review" map and differ only in
 * the list of answer items.
 */
package com.renneno.ecommerce.data.repositories

import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.domain.dornevo.DorneVoSource
import kotlinx.coroutines.rx3.await

class FeedbackFormRepository(
    private val goodylabsService: RenneNoApi
) {

    // A missing form (404) is reported as null.
    suspend fun getCurrentFeedbackForm(): FeedbackForm? {
        return try {
            goodylabsService.getFeedbackForm().await().feedbackForm
        } catch (error: ApiException) {
            // Every other API error code is rethrown to the caller.
            if (error.code == 404) null else throw error
        }
    }

    suspend fun submitAppReview(
        feedbackFormId: Int,
        source: DorneVoSource
    ) {
        // The empty items list records a review carrying only the form id and source, with no
        // answers.
        val request = mapOf(
            "app_review" to mapOf(
                "feedback_form_id" to feedbackFormId,
                "source" to source.value,
                "app_review_items_attributes" to emptyList<Any>()
            )
        )

        goodylabsService.addAppReview(request).await()
    }

    suspend fun submitAppReviewWithAnswers(
        feedbackFormId: Int,
        source: DorneVoSource,
        ratingValue: Int,
        ratingFormItemId: Int,
        commentValue: String,
        commentFormItemId: Int,
    ) {
        // The rating item is always sent, but the comment item is added only when the comment is
        // not blank, so a comment of "  " yields a one-item list.
        val appReviewItems = buildList {
            add(
                mapOf(
                    "value" to ratingValue,
                    "form_item_id" to ratingFormItemId,
                )
            )

            if (commentValue.isNotBlank()) {
                add(
                    mapOf(
                        "value" to commentValue,
                        "form_item_id" to commentFormItemId,
                    )
                )
            }
        }

        val request = mapOf(
            "app_review" to mapOf(
                "feedback_form_id" to feedbackFormId,
                "source" to source.value,
                "app_review_items_attributes" to appReviewItems
            )
        )

        goodylabsService.addAppReview(request).await()
    }
}
