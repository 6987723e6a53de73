/*
 * One return date with its display label and availability flag, Parcelable so it can travel inside
 * a fragment result Bundle.
 */
package com.renneno.ecommerce.ui.modules.returns.common.date

import android.os.Parcelable
import java.io.Serializable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ReturnsDateItem(
    val date: LocalDate,
    val dateLabel: String,
    val isAvailable: Boolean,
) : Parcelable, Serializable
