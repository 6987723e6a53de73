/*
 * Holds three nullable judge scores, read from the JSON object nested under judgeScores and
 * parcelable on Android.
 */
package com.renneno.ecommerce.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each score defaults to null when its key is absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MiniGameJumpResultJudgeScores(

    @Json(name = "score1")
    val score1: Double? = null,

    @Json(name = "score2")
    val score2: Double? = null,

    @Json(name = "score3")
    val score3: Double? = null

): Parcelable
