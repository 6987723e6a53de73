/*
 * Pairs the id required by Identifiable with an AppStoriesUiModel.
 */
package app.events

import app.ui.model.AppStoriesUiModel

data class AppStories(
    override val id: Int,
    val model: AppStoriesUiModel,
) : Identifiable
