/*
 * Pairs an Instagram feed model with an id for the container list.
 */
package app.events

import app.ui.InstagramFeedUiModel

data class InstagramFeed(
    override val id: Int,
    val model: InstagramFeedUiModel,
) : Identifiable
