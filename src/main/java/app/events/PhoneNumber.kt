/*
 * Pairs a phone number model with an id for the container list.
 */
package app.events

import app.ui.PhoneNumberUiModel

data class PhoneNumber(
    override val id: Int,
    val model: PhoneNumberUiModel,
) : Identifiable
