/*
 * Holds saved answers for one survey, keyed by Int.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyProgress(val answers: Map<Int, SavedAnswer>)
