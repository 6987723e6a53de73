/*
 * Observable record carrying a new search phrase; unlike its siblings, anyone can construct it.
 */
package app.wrappers

data class SearchPhraseChanged(
    val phrase: String,
) : ObservableRecord
