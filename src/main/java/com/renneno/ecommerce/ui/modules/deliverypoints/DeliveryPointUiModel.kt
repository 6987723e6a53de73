/*
 * Holds one delivery point's three display text lines, map coordinates and id, parcelable for
 * passing between Android components.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryPointUiModel(
  val id: String,
  val firstLine: String,
  val secondLine: String,
  val thirdLine: String,
  val lat: Double,
  val lng: Double,
) : Parcelable
