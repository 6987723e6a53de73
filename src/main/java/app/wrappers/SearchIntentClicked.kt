/*
 * Observable record wrapping one SearchIntentUiModel; its constructor and copy are internal.
 */
package app.wrappers

import app.compose.lambda.SearchIntentUiModel

@ConsistentCopyVisibility
data class SearchIntentClicked internal constructor(val intent: SearchIntentUiModel) :
    ObservableRecord
