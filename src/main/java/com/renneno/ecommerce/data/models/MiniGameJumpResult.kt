/*
 * Holds a mini-game jump's distance, scores, rating and nested judge and timing results, read from
 * JSON by Moshi and passed between Android components as a Parcelable.
 */
package com.renneno.ecommerce.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields default to null; the two nested objects map to the JSON keys judgeScores and timing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MiniGameJumpResult(

    @Json(name = "distance")
    val distance: Double? = null,

    @Json(name = "distScore")
    val distScore: Double? = null,

    @Json(name = "styleScore")
    val styleScore: Double? = null,

    @Json(name = "total")
    val total: Double? = null,

    @Json(name = "rating")
    val rating: String? = null,

    @Json(name = "judgeScores")
    val miniGameJumpResultJudgeScores: MiniGameJumpResultJudgeScores? = null,

    @Json(name = "timing")
    val miniGameJumpResultTiming: MiniGameJumpResultTiming? = null

): Parcelable
