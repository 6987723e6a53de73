/*
 * Pairs two Int values, title and description, in a Serializable data class.
 */
package com.renneno.ecommerce.data.models

import java.io.Serializable

data class BottomDialogData(
    val title: Int,
    val description: Int
) : Serializable
