package com.renneno.ecommerce.data.models

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2

/**
 * Both fields lack defaults, so each must appear in the JSON.
 */
@t_2(generateAdapter = true)
data class AttachmentInput(
    @o_2(name = "fileName") val fileName: String,
    @o_2(name = "fileContent") val fileContent: String
)
