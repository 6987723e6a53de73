/*
 * Holds one form item, with a required id and kind and an optional title and description; it can
 * be passed as a Parcelable and mapped to JSON.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FormItem(
    val id: Int,
    val kind: FormItemKind,
    val title: String?,
    val description: String?,
) : Parcelable
